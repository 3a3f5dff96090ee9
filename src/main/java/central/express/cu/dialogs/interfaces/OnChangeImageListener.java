/*
 * Callback contract with two notifications, onSelectImage and onTakeCamera, for a listener to
 * implement.
 */
package central.express.cu.dialogs.interfaces;

public interface OnChangeImageListener {
    void onSelectImage();
    void onTakeCamera();
}
