/*
 * Displays the phone-editing layout and binds its phone input field, the only view this activity
 * looks up.
 */
package central.express.cu.profile;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import carbon.widget.FrameLayout;

import central.express.cu.BaseActivity;
import central.express.cu.R;

public class PhoneEditActivity extends BaseActivity {
    EditText phoneEditText;
    FrameLayout saveButton;
    TextView saveButtonText;
    ProgressBar saveButtonLoading;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, which searches this content view.
        setContentView(R.layout.activity_phone_edit);
        phoneEditText = (EditText) findViewById(R.id.phoneEditText);
    }
}
