/*
 * Runs a three-step account-linking flow in a ViewPager2 whose pages change only through the
 * bottom action button and the toolbar's back arrow. Each page's view model is observed here. The
 * observers decide whether the button is faded and inert or opaque and wired to the shared click
 * listener, and they keep the page 1 and page 2 results so onPageSelected can apply them again.
 * The click listener moves through the pages in order and calls methods on the fragment instances
 * held by the adapter. On the last page it sends the linking request with the Page3Model caught by
 * the page 3 observer, into which the address id chosen on page 2 has been copied.
 */
package central.express.cu.ipo.register;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import carbon.widget.FrameLayout;

import central.express.cu.BaseActivity;
import central.express.cu.R;
import central.express.cu.dialogs.CustomDialog;
import central.express.cu.ipo.register.pages.page2.IpoRegisterPage2;
import central.express.cu.ipo.register.pages.page3.IpoRegisterPage3;
import central.express.cu.ipo.register.viewmodel.Page2Model;
import central.express.cu.ipo.register.viewmodel.Page3Model;
import central.express.cu.ipo.register.viewmodel.ViewModelPage1;
import central.express.cu.ipo.register.viewmodel.ViewModelPage2;
import central.express.cu.ipo.register.viewmodel.ViewModelPage3;

import org.json.JSONException;

public class RegisterIpoUser extends BaseActivity {
    /**
     * Indexed by pager position, so it needs one title per adapter page, or onPageSelected would
     * read past its end.
     */
    private final String[] buttonTitles = new String[]{"Үргэлжлүүлэх", "Үргэлжлүүлэх", "Данс холбох"};
    private FrameLayout actionButton;
    private TextView actionButtonTitle;
    private ViewPager2 registerPager;
    private AdapterRegisterPager adapterViewPagerIpo;
    private View.OnClickListener actionButtonClickListener;
    private Page3Model _page3Model;
    /**
     * Boxed so that null means that page has given no result yet; onPageSelected then leaves the
     * button as it is.
     */
    private Boolean page1Complete;
    private Boolean page2Complete;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_ipo_user);
        setToolbar("Данс холбох 1/3");
        findViewById(R.id.right_buttons).setVisibility(View.GONE);
        actionButton = findViewById(R.id.bottom_button);
        actionButtonTitle = findViewById(R.id.button_title);
        // Runs before the observers are added, because they read registerPager and
        // actionButtonClickListener, which initViewPager sets.
        initViewPager();
        ViewModelProvider viewModelProviderPage1 = new ViewModelProvider(this);
        ViewModelPage1 viewModel = viewModelProviderPage1.get(ViewModelPage1.class);
        viewModel.getRegisterModel().observe(this, list -> {
            boolean isEnabled = true;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isEmpty()) {
                    isEnabled = false;
                }
            }
            // Complete only with exactly two non-empty paths, the front and rear card images. For
            // example, an accepted front path alone gives size 1 and keeps the button faded.
            // Unlike page 2's observer, this one applies whichever page is shown.
            page1Complete = list.size() == 2 && isEnabled;
            if (page1Complete) {
                actionButton.setAlpha(1f);
                actionButton.setOnClickListener(actionButtonClickListener);
            } else {
                actionButton.setAlpha(0.5f);
                actionButton.setOnClickListener(null);
            }
        });
        ViewModelProvider viewModelProviderPage2 = new ViewModelProvider(this);
        ViewModelPage2 viewModelPage2 = viewModelProviderPage2.get(ViewModelPage2.class);
        // Both this observer and the page 1 observer set the same button. This one only sets it
        // while page 2 is shown; each page's last result is applied again when that page is selected.
        viewModelPage2.getRegisterModel().observe(this, list -> {
            int realSize = 0, valueSize = 0;
            for (int i = 0; i < list.size(); i++) {
                // Type 3 items are address choices and are left out of the completeness count. The
                // selected one's id goes into _page3Model once that model has been observed; page
                // 3's observer below takes it when that model arrives later.
                if (list.get(i).itemType == 3) {
                    if(list.get(i).addressIsSelected){
                        if(_page3Model != null){
                            _page3Model.addressId = list.get(i).addressId;
                        }
                    }
                } else {
                    realSize = realSize + 1;
                    if (list.get(i).getValue() != null && !list.get(i).getValue().isEmpty()) {
                        valueSize = valueSize + 1;
                    }
                }
            }
            // With four non-address items of which three have values, realSize is 4 and valueSize
            // 3, so page 2 is incomplete; a list holding only address items gives 0 == 0 and
            // counts as complete.
            page2Complete = realSize == valueSize;
            if (registerPager.getCurrentItem() != 1) {
                return;
            }
            if (realSize == valueSize) {
                actionButton.setAlpha(1f);
                actionButton.setOnClickListener(actionButtonClickListener);
            } else {
                actionButton.setAlpha(0.5f);
                actionButton.setOnClickListener(null);
            }
        });
        ViewModelProvider viewModelProviderPage3 = new ViewModelProvider(this);
        ViewModelPage3 viewModelPage3 = viewModelProviderPage3.get(ViewModelPage3.class);
        // Page 3's model arrives after page 2's choice, so the chosen address is handed on here too.
        viewModelPage3.getPage3Model().observe(this, page3Model -> {
            _page3Model = page3Model;
            for (Page2Model item : viewModelPage2.getRegisterModel().getValue()) {
                if (item.itemType == 3 && item.addressIsSelected) {
                    _page3Model.addressId = item.addressId;
                }
            }
        });

        Toolbar toolbar = findViewById(R.id.toolbar_main);
        toolbar.setNavigationOnClickListener(view -> {
            // Steps back one page with animation; on the first page it closes the activity
            // instead.
            if (registerPager.getCurrentItem() > 0) {
                registerPager.setCurrentItem(registerPager.getCurrentItem() - 1, true);
            } else {
                finish();
            }
        });
    }

    private void initViewPager() {
        adapterViewPagerIpo = new AdapterRegisterPager(this);
        registerPager = findViewById(R.id.viewpager_ipo_register);
        registerPager.setAdapter(adapterViewPagerIpo);
        // Keeps one neighbouring page alive on each side. Swiping is turned off, so pages change
        // only through this activity's setCurrentItem calls.
        registerPager.setOffscreenPageLimit(1);
        registerPager.setUserInputEnabled(false);
        registerPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                setToolbarTitle("Данс холбох (" + (position + 1) + "/" + adapterViewPagerIpo.getItemCount() + ")");
                actionButtonTitle.setText(buttonTitles[position]);
                // Page 3 maps to null, so the button keeps the state it had on arrival; the click
                // listener set by page 2 stays active there.
                Boolean complete = position == 0 ? page1Complete : position == 1 ? page2Complete : null;
                if (complete != null) {
                    actionButton.setAlpha(complete ? 1f : 0.5f);
                    actionButton.setOnClickListener(complete ? actionButtonClickListener : null);
                }
            }
        });
        actionButtonClickListener = view -> {
            // Dispatches by the page shown. Each case casts the adapter's entry for the next page,
            // so the adapter's page order must match these casts.
            switch (registerPager.getCurrentItem()) {
                case 0:
                    // Page 2 refills its data from shared preferences before it is shown, and then
                    // a success-style dialog appears whose two actions both just dismiss it.
                    try {
                        ((IpoRegisterPage2) adapterViewPagerIpo.registerPages.get(1)).getRefillDataFromShared();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    registerPager.setCurrentItem(1, true);
                    CustomDialog _customDialog = new CustomDialog(CustomDialog.DIALOG_SUCCESS_, "Мэдэгдэл", getString(R.string.warning_create_broker_account));
                    _customDialog.setOnSelectAddressListener(_customDialog::dismiss);
                    _customDialog.setOnSelectAddressCancelListener(_customDialog::dismiss);
                    _customDialog.show(getSupportFragmentManager(), "");
                    break;
                case 1:
                    // Page 3 is selected first and then filled with profile data.
                    registerPager.setCurrentItem(2, true);
                    ((IpoRegisterPage3) adapterViewPagerIpo.registerPages.get(2)).setProfileDataToPage3();
                    break;
                case 2:
                    // Nothing is sent until page 3's view model has delivered a model.
                    if (_page3Model != null) {
                        ((IpoRegisterPage3) adapterViewPagerIpo.registerPages.get(2)).connectAccountRequest(_page3Model);
                    }
                    break;
            }
        };
    }
}
