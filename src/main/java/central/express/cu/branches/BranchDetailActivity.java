/*
 * Shows one Branch taken from the launching intent under the key INTENT_BRANCH_DETAIL. onCreate
 * fills the image, number, name, address, phone and opening hours, shows the branch's types as a
 * horizontal row of icons, and wires two buttons. The call button dials the branch phone once
 * CALL_PHONE is granted. The navigation button hands the branch coordinates to the maps app for
 * turn-by-turn directions. All views and both listeners read the same branch field, which is set
 * once here.
 */
package central.express.cu.branches;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.FrameLayout;

import central.express.cu.BaseActivity;
import central.express.cu.R;
import central.express.cu.branches.adapters.BranchTypeAdapter;
import central.express.cu.model.Branch;

import com.squareup.picasso.Picasso;

public class BranchDetailActivity extends BaseActivity {

    ImageView branchImage;
    TextView branchNumberText;
    TextView branchNameText;
    TextView addressText;
    TextView phoneText;
    TextView timeTableText;
    RecyclerView branchTypeRecyclerView;
    FrameLayout callButton;
    FrameLayout navigationButton;
    Branch branch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branch_detail);
        setToolbar("Хаяг дэлгэрэнгүй");

        // The caller must put a Branch under this key, because every line below reads from it.
        branch = this.getIntent().getParcelableExtra("INTENT_BRANCH_DETAIL");

        branchImage = (ImageView) findViewById(R.id.branchImage);
        branchNumberText = (TextView) findViewById(R.id.branchNumberText);
        branchNameText = (TextView) findViewById(R.id.branchNameText);
        addressText = (TextView) findViewById(R.id.addressText);
        phoneText = (TextView) findViewById(R.id.phoneText);
        timeTableText = (TextView) findViewById(R.id.timeTableText);
        branchTypeRecyclerView = (RecyclerView) findViewById(R.id.branchTypeRecyclerView);
        callButton = (FrameLayout) findViewById(R.id.callButton);
        navigationButton = (FrameLayout) findViewById(R.id.navigationButton);

        // The load is wrapped so that an exception thrown while starting it is only logged and the
        // text fields below are still filled.
        try {
            Picasso.get().load(branch.getImageUrl()).into(branchImage);
        }catch(Exception e) {
            e.printStackTrace();
        }
        // The number gets a fixed suffix, so number 12 is shown as "12-р салбар".
        branchNumberText.setText(branch.getNumber() + "-р салбар");
        branchNameText.setText(branch.getDescription());
        addressText.setText(branch.getAddress());
        phoneText.setText(branch.getPhone());
        // Opening and closing hours are joined with a hyphen, so values 09:00 and 22:00 show as
        // "09:00-22:00".
        timeTableText.setText(branch.getOpenHour() + "-" + branch.getCloseHour());

        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call starts only when CALL_PHONE is already granted. Otherwise the
                // permission is requested with code 123 and the user has to tap again after
                // granting it, because no code in this activity resumes the call.
                if (ContextCompat.checkSelfPermission(BranchDetailActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                    ActivityCompat.requestPermissions(BranchDetailActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 123);
                }
                else {
                    Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + branch.getPhone()));
                    startActivity(callIntent);
                }

            }
        });

        navigationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The google.navigation:q=lat,lng URI starts navigation to that point.
                    // setPackage limits the intent to the maps app, so if that app is missing
                    // startActivity throws ActivityNotFoundException and the catch only logs it.
                    Uri gmmIntentUri = Uri.parse("google.navigation:q=" + branch.getLatitude()
                            + "," + branch.getLongitude());
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                    mapIntent.setPackage("com.google.android.apps.maps");
                    startActivity(mapIntent);
                }catch(Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // This is a horizontal, non-reversed row backed by the branch's own type list.
        branchTypeRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        branchTypeRecyclerView.setAdapter(new BranchTypeAdapter(this, branch.getBranchTypes()));
    }
}
