/*
 * A category node with a title, slug, icon, id, an integer type and a selected flag, which may
 * hold child categories of the same class to form a tree. It is Parcelable, and the children are
 * written and read through the same CREATOR, so a whole subtree travels in one parcel, depth
 * first.
 */
package central.express.cu.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

public class Category implements Parcelable {

    private String title;
    private String slug;
    private String icon;
    private String id;
    private int categoryType;
    private boolean selected;
    /**
     * Either a null list or an empty list is allowed, and the two come back distinct after a round
     * trip through writeTypedList and createTypedArrayList.
     */
    private ArrayList<Category> childrenCategories;

    public Category() {
    }

    protected Category(Parcel in) {
        title = in.readString();
        slug = in.readString();
        icon = in.readString();
        id = in.readString();
        categoryType = in.readInt();
        selected = in.readByte() != 0;
        // Each child read goes back into this constructor, so reading goes as deep as the written
        // tree went.
        childrenCategories = in.createTypedArrayList(Category.CREATOR);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setChildrenCategories(ArrayList<Category> childrenCategories) {
        this.childrenCategories = childrenCategories;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(slug);
        dest.writeString(icon);
        dest.writeString(id);
        dest.writeInt(categoryType);
        dest.writeByte((byte) (selected ? 1 : 0));
        // The child list is written last, after the parent's own fields, to match the
        // constructor's read order; each child then writes its own fields and its own children in
        // turn.
        dest.writeTypedList(childrenCategories);
    }

    @Override
    public int describeContents() { return 0; }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) { return new Category(in); }
        @Override
        public Category[] newArray(int size) { return new Category[size]; }
    };
}
