/*
 * Drives the account screens end to end under Robolectric: each test starts at the splash or
 * profile screen, clicks through real activities and dialogs, and checks both the member row the
 * app keeps in Realm and the records in backend's store. SMS codes are read back from the store's
 * session for the anonymous token held in Realm, so each code step needs that token to exist
 * first. Facebook sign-in is simulated by catching the intent for Facebook's own screen and
 * returning a token result to LoginActivity. Server answers arrive asynchronously, so checks on
 * them go through waitUntil or find before asserting.
 */
package central.express.cu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.Store;

import central.express.cu.dialogs.ChangeProfileImageDialog;
import central.express.cu.dialogs.CustomDialog;
import central.express.cu.dialogs.CustomFbDuplicateAccountDialog;
import central.express.cu.dialogs.CustomLoginDialog;
import central.express.cu.dialogs.SelectValuesDialog;
import central.express.cu.forgot_password.ForgotPasswordActivity;
import central.express.cu.forgot_password.ForgotPasswordOTPActivity;
import central.express.cu.forgot_password.NewPasswordActivity;
import central.express.cu.home.HomeActivity;
import central.express.cu.login.LoginActivity;
import central.express.cu.login.facebook.FacebookActivity;
import central.express.cu.login.facebook.FacebookOTPActivity;
import central.express.cu.model.Token;
import central.express.cu.model.User;
import central.express.cu.profile.BirthDateEditActivity;
import central.express.cu.profile.GenderEditActivity;
import central.express.cu.profile.PasswordEditActivity;
import central.express.cu.profile.PhoneEditActivity;
import central.express.cu.profile.ProfileActivity;
import central.express.cu.profile.ProfileEditActivity;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.facebook.login.LoginClient;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nabinbhandari.android.permissions.PermissionsActivity;

import io.realm.Realm;

import java.io.FileOutputStream;
import java.util.Collections;
import java.util.Date;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

/** Facebook sign-up and sign-in, password reset, logout and the profile screens. */
public class AccountJobsTest extends AppTest {

    /** Starts the app from its launcher: login with no stored member (after storing a token), else home. */
    private static Activity launch() {
        // setup() runs the splash through its lifecycle; next then hands back the screen it
        // opened, which callers cast to LoginActivity or HomeActivity depending on whether signIn
        // was called beforehand.
        return next(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    /** Clicks the Facebook button and hands LoginActivity the result Facebook's own screen returns for this user. */
    private static void facebookSignIn(LoginActivity login, String facebookUserId) {
        // A do-nothing executor keeps the SDK from running its background work on other threads
        // during the test.
        FacebookSdk.setExecutor(command -> { });
        login.findViewById(R.id.facebookButton).performClick();
        // The click must start Facebook's own activity; its intent carries the login request that
        // the result has to echo back.
        Intent started = shadowOf(login).getNextStartedActivity();
        assertEquals(com.facebook.FacebookActivity.class.getName(), started.getComponent().getClassName());
        LoginClient.Request request = started.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        // The token is issued for this app's Facebook id, grants only public_profile, and expires
        // one hour after now (3600_000 ms), so the SDK treats it as current.
        AccessToken token = new AccessToken("fbtoken-" + facebookUserId, FacebookSdk.getApplicationId(), facebookUserId,
                Collections.singletonList("public_profile"), null, null, null, new Date(System.currentTimeMillis() + 3600_000), null, null);
        // These first and last names are what the sign-up test later expects on the stored member.
        Profile.setCurrentProfile(new Profile(facebookUserId, "Temuulen", null, "Ganbold", "Temuulen Ganbold", null));
        Intent data = new Intent().putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(request, token));
        // Delivering RESULT_OK with the token result is what LoginActivity reads as a finished
        // Facebook login.
        shadowOf(login).receiveResult(started, Activity.RESULT_OK, data);
    }

    /** The code the stand-in sent by SMS for the stored anonymous token. */
    private static String smsCode() {
        // Only the first Token row is read, and the session is looked up under that token, so
        // tests that overwrite the stored token point this lookup at a different session.
        String token = Realm.getInstance(MyApplication.realmConfig).where(Token.class).findFirst().getToken();
        return (String) backend.store().session(token).get("code");
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void typeCode(Activity screen, String code) {
        // Each character of the code goes into its own box in order; a shorter code leaves the
        // rest empty, e.g. "12345" fills five boxes and clears the sixth, which is how tests keep
        // continue disabled.
        int[] ids = {R.id.otp1DigitEditText, R.id.otp2DigitEditText, R.id.otp3DigitEditText, R.id.otp4DigitEditText, R.id.otp5DigitEditText, R.id.otp6DigitEditText};
        for (int i = 0; i < ids.length; i++) {
            type(screen, ids[i], i < code.length() ? code.substring(i, i + 1) : "");
        }
    }

    private static void click(Activity screen, int id) {
        // Asserting enabled first makes a test fail here instead of clicking a button the form
        // keeps disabled, which would do nothing.
        assertTrue(screen.findViewById(id).isEnabled());
        screen.findViewById(id).performClick();
    }

    /** Taps the row at position of a dialog's list, once the list has it. */
    private static void tapRow(DialogFragment dialog, int position) {
        RecyclerView list = dialog.requireDialog().findViewById(R.id.recyclerView);
        // The list fills asynchronously; the scroll and the second wait make sure the row's view
        // holder exists before its select button is clicked.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.selectButton).performClick();
    }

    private static User storedUser() {
        // Null once nobody is signed in, which the logout and refused-registration tests assert.
        return Realm.getInstance(MyApplication.realmConfig).where(User.class).findFirst();
    }

    /** u1 signed in opens the app and its profile. */
    private static ProfileActivity profile() {
        // Opens the profile through home, the same way a member reaches it, so tests start from
        // that navigation.
        signIn("u1");
        return openProfile((HomeActivity) launch());
    }

    /** Goes from home to the MyCu tab and taps the profile tile. */
    private static ProfileActivity openProfile(HomeActivity home) {
        // the home feed is shown before the member moves on to another tab
        waitUntil(() -> home.findViewById(R.id.container) != null && ((ViewGroup) home.findViewById(R.id.container)).getChildCount() > 0);
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.myCuTab);
        // The MyCu tab's content is attached after the tab switch, so the profile tile is waited
        // for rather than looked up at once.
        waitUntil(() -> home.findViewById(R.id.myProfileButton) != null);
        home.findViewById(R.id.myProfileButton).performClick();
        return (ProfileActivity) next(home);
    }

    /**
     * A live map from backend's store for the seeded member u1; reading it again after an action
     * shows what the server saved.
     */
    private static Map<String, Object> u1() {
        return backend.store().user("u1");
    }

    @Test
    public void facebookSignUpConfirmsThePhoneAndStoresTheNewMember() {
        // Launching without signIn lands on login.
        LoginActivity login = (LoginActivity) launch();
        // fb2002 is linked to no member, so the app goes straight to the phone form with the phone
        // box editable.
        facebookSignIn(login, "fb2002");

        FacebookActivity phone = (FacebookActivity) next(login);
        assertTrue(phone.findViewById(R.id.phoneEditText).isEnabled());
        type(phone, R.id.phoneEditText, "90001111");
        click(phone, R.id.continueButton);
        FacebookOTPActivity otp = (FacebookOTPActivity) next(phone);
        // The code typed is the one the server's session holds, so the OTP check passes.
        typeCode(otp, smsCode());
        click(otp, R.id.continueButton);

        HomeActivity home = (HomeActivity) next(otp);
        User user = storedUser();
        assertEquals("90001111", user.getMobilePhone());
        assertEquals("Temuulen", user.getFirstName());
        assertEquals("Ganbold", user.getLastName());
        // The server created a member under the typed phone with the Facebook id, and the token
        // the app stored must resolve to that same member.
        Map<String, Object> member = backend.store().userByPhone("90001111");
        assertEquals(member.get("id"), user.getId());
        assertEquals("fb2002", member.get("facebookId"));
        assertEquals(member.get("id"), backend.store().userByToken(user.getToken()).get("id"));
        // home reads the new member from the server, so the profile edits work right away
        waitForMember();
        ProfileActivity profile = openProfile(home);
        assertEquals("90001111", text(profile, R.id.phoneText));
        click(profile, R.id.genderButton);
        GenderEditActivity edit = (GenderEditActivity) next(profile);
        click(edit, R.id.femaleCheckButton);
        click(edit, R.id.saveButton);
        find(edit, CustomDialog.class);
        // member is the store's own map, so the gender saved through the profile shows on it once
        // the dialog appears.
        assertEquals("Female", member.get("Gender"));
    }

    @Test
    public void facebookSignInPicksOneOfTheLinkedPhoneAccounts() {
        LoginActivity login = (LoginActivity) launch();
        // fb1001 is linked to more than one phone account, so login shows a chooser dialog instead
        // of the phone form.
        facebookSignIn(login, "fb1001");

        CustomFbDuplicateAccountDialog accounts = find(login, CustomFbDuplicateAccountDialog.class);
        // Row 1 is the account with phone 95556677; the phone form then arrives pre-filled and
        // locked.
        tapRow(accounts, 1);
        FacebookActivity phone = (FacebookActivity) next(login);
        assertEquals("95556677", ((EditText) phone.findViewById(R.id.phoneEditText)).getText().toString());
        assertFalse(phone.findViewById(R.id.phoneEditText).isEnabled());
        click(phone, R.id.continueButton);
        FacebookOTPActivity otp = (FacebookOTPActivity) next(phone);
        typeCode(otp, smsCode());
        click(otp, R.id.continueButton);

        assertEquals(HomeActivity.class, next(otp).getClass());
        assertEquals("u3", storedUser().getId());
        assertEquals("u3", backend.store().userByToken(storedUser().getToken()).get("id"));
        // Only the chosen account ends up with the Facebook id: u2 has none and u3 has fb1001.
        assertNull(backend.store().user("u2").get("facebookId"));
        assertEquals("fb1001", backend.store().user("u3").get("facebookId"));
    }

    @Test
    public void facebookPhoneAndCodeFormsCheckTheirInputAndShowTheServersRefusal() {
        LoginActivity login = (LoginActivity) launch();
        facebookSignIn(login, "fb2002");
        FacebookActivity phone = (FacebookActivity) next(login);
        // Seven digits keep continue disabled; the eight-digit number below enables it.
        type(phone, R.id.phoneEditText, "9911223");
        assertFalse(phone.findViewById(R.id.continueButton).isEnabled());
        // 99112233 is u1's phone, which the last step relies on to get the "already registered"
        // refusal.
        type(phone, R.id.phoneEditText, "99112233");
        click(phone, R.id.continueButton);
        FacebookOTPActivity otp = (FacebookOTPActivity) next(phone);

        String code = smsCode();
        typeCode(otp, code.substring(0, 5));
        assertFalse(otp.findViewById(R.id.continueButton).isEnabled());
        // The last digit is swapped for one that must differ ('0' becomes '1', anything else
        // becomes '0'), so this six-digit code is always wrong.
        typeCode(otp, code.substring(0, 5) + (code.charAt(5) == '0' ? '1' : '0'));
        click(otp, R.id.continueButton);
        // After the rejected code the button is enabled again and no next screen is started, so
        // the member can retry.
        waitUntil(() -> otp.findViewById(R.id.continueButton).isEnabled());
        assertNull(shadowOf(otp).getNextStartedActivity());

        // the phone already has an account, so registering it is refused with the server's message
        typeCode(otp, code);
        click(otp, R.id.continueButton);
        assertEquals("This phone number is already registered", text(find(otp, CustomDialog.class), R.id.desc));
        // The refusal leaves no member stored locally and no Facebook id on u1.
        assertNull(storedUser());
        assertNull(backend.store().user("u1").get("facebookId"));
    }

    /** From login's "forgot password" to the SMS code screen, with the code sent for u1's phone typed and continued. */
    ForgotPasswordOTPActivity resetCodeEntered() {
        // Shared by the reset test and the rotation test; the screen this leads to is
        // NewPasswordActivity.
        LoginActivity login = (LoginActivity) launch();
        login.findViewById(R.id.forgotPasswordButton).performClick();
        ForgotPasswordActivity forgot = (ForgotPasswordActivity) next(login);
        type(forgot, R.id.phoneEditText, "99112233");
        click(forgot, R.id.continueButton);
        ForgotPasswordOTPActivity otp = (ForgotPasswordOTPActivity) next(forgot);
        typeCode(otp, smsCode());
        click(otp, R.id.continueButton);
        return otp;
    }

    @Test
    public void aForgottenPasswordIsResetBySmsCode() {
        NewPasswordActivity newPassword = (NewPasswordActivity) next(resetCodeEntered());
        type(newPassword, R.id.passwordEditText, "fresh77");
        type(newPassword, R.id.repasswordEditText, "fresh77");
        click(newPassword, R.id.continueButton);

        CustomLoginDialog done = find(newPassword, CustomLoginDialog.class);
        // OK on the success dialog opens login with FLAG_ACTIVITY_CLEAR_TASK, so back cannot
        // return to the reset screens.
        done.requireDialog().findViewById(R.id.okButton).performClick();
        Intent started = shadowOf(newPassword).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The server now holds the new password for u1.
        assertEquals("fresh77", u1().get("password"));
    }

    @Test
    public void passwordResetFormsCheckTheirInputAndShowTheServersRefusal() {
        LoginActivity login = (LoginActivity) launch();
        login.findViewById(R.id.forgotPasswordButton).performClick();
        ForgotPasswordActivity forgot = (ForgotPasswordActivity) next(login);
        type(forgot, R.id.phoneEditText, "9911223");
        assertFalse(forgot.findViewById(R.id.continueButton).isEnabled());
        // 90009999 belongs to no account, so the server refuses with the message the dialog shows.
        type(forgot, R.id.phoneEditText, "90009999");
        click(forgot, R.id.continueButton);
        assertEquals("No account has this phone number", text(find(forgot, CustomDialog.class), R.id.desc));

        type(forgot, R.id.phoneEditText, "99112233");
        click(forgot, R.id.continueButton);
        ForgotPasswordOTPActivity otp = (ForgotPasswordOTPActivity) next(forgot);
        String code = smsCode();
        typeCode(otp, code.substring(0, 5));
        assertFalse(otp.findViewById(R.id.continueButton).isEnabled());
        // Same wrong-code construction as in the Facebook form test; here the refusal appears in a
        // dialog.
        typeCode(otp, code.substring(0, 5) + (code.charAt(5) == '0' ? '1' : '0'));
        click(otp, R.id.continueButton);
        assertEquals("The code is wrong", text(find(otp, CustomDialog.class), R.id.desc));
        assertNull(shadowOf(otp).getNextStartedActivity());

        typeCode(otp, code);
        click(otp, R.id.continueButton);
        NewPasswordActivity newPassword = (NewPasswordActivity) next(otp);
        type(newPassword, R.id.passwordEditText, "fresh77");
        // The re-entry differs in its last character, so the form refuses with the exact text
        // below and u1's password stays "secret1".
        type(newPassword, R.id.repasswordEditText, "fresh78");
        click(newPassword, R.id.continueButton);
        assertEquals("Нууц үг давтах буруу оруулсан байна.", text(find(newPassword, CustomDialog.class), R.id.desc));
        assertEquals("secret1", u1().get("password"));
    }

    @Test
    public void logoutForgetsTheMemberAndOpensLogin() {
        ProfileActivity profile = profile();
        // The token is read before logout, since afterwards no member row is left to read it from.
        String token = storedUser().getToken();
        click(profile, R.id.logoutButton);

        assertEquals(LoginActivity.class, next(profile).getClass());
        assertTrue(profile.isFinishing());
        assertNull(storedUser());
        // The server-side session goes away after the screen change, so this waits until the token
        // no longer resolves to a member.
        waitUntil(() -> backend.store().userByToken(token) == null);
    }

    @Test
    public void theProfileShowsTheMembersSummary() {
        ProfileActivity profile = profile();

        assertEquals("Dorj Bat", text(profile, R.id.userNameText));
        // The balance is shown as the server's value renders as text, and the address count is the
        // length of u1's address list followed by a suffix.
        assertEquals(u1().get("PointBalance") + "", text(profile, R.id.balanceText));
        assertEquals(Store.list(u1(), "addresses").size() + " хаяг", text(profile, R.id.addressCountText));
        assertEquals("1990-05-12", text(profile, R.id.birthDateText));
        assertEquals("Эрэгтэй", text(profile, R.id.genderText));
        assertEquals("99112233", text(profile, R.id.phoneText));
    }

    @Test
    public void editingTheNamesSavesThem() {
        ProfileActivity profile = profile();
        click(profile, R.id.editButton);
        ProfileEditActivity edit = (ProfileEditActivity) next(profile);
        assertEquals("Bat", ((EditText) edit.findViewById(R.id.firstNameEditText)).getText().toString());
        // Clearing the first name disables save, so both names are typed again before saving.
        type(edit, R.id.firstNameEditText, "");
        assertFalse(edit.findViewById(R.id.saveButton).isEnabled());
        type(edit, R.id.firstNameEditText, "Tuya");
        type(edit, R.id.lastNameEditText, "Bold");
        click(edit, R.id.saveButton);

        find(edit, CustomDialog.class);
        // Both the local row and the server record take the new names.
        assertEquals("Tuya", storedUser().getFirstName());
        assertEquals("Bold", storedUser().getLastName());
        assertEquals("Tuya", u1().get("FirstName"));
        assertEquals("Bold", u1().get("LastName"));
    }

    /** Opens the photo picker on the profile edit screen and taps gallery or camera. */
    private static ProfileEditActivity choosePhotoSource(int button) {
        // button is R.id.galleryButton or R.id.cameraButton, the two choices in
        // ChangeProfileImageDialog.
        ProfileActivity profile = profile();
        click(profile, R.id.editButton);
        ProfileEditActivity edit = (ProfileEditActivity) next(profile);
        click(edit, R.id.uploadImageButton);
        find(edit, ChangeProfileImageDialog.class).requireDialog().findViewById(button).performClick();
        return edit;
    }

    private static void assertPhotoSaved() {
        // The old URL is captured first; the wait passes only once the server holds a different
        // URL and the local row has that same URL, which must point at backend's address.
        Object before = u1().get("ImageUrl");
        waitUntil(() -> !before.equals(u1().get("ImageUrl")) && u1().get("ImageUrl").equals(storedUser().getImageUrl()));
        assertTrue(storedUser().getImageUrl().startsWith(backend.url()));
    }

    @Test
    public void aPhotoFromTheGalleryBecomesTheAvatar() {
        // Storage permissions are granted up front so the gallery path does not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ProfileEditActivity edit = choosePhotoSource(R.id.galleryButton);

        Intent pick = shadowOf(edit).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked image comes back as a 40x30 bitmap under the "data" extra.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        assertPhotoSaved();
    }

    @Test
    public void aPhotoFromTheCameraBecomesTheAvatarOnceTheMemberAllowsIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // A camera app has to resolve for ACTION_IMAGE_CAPTURE before the camera choice is tapped,
        // so one is registered with the package manager.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        ProfileEditActivity edit = choosePhotoSource(R.id.cameraButton);

        // RECORD_AUDIO is still missing: the permission screen asks for it and the member allows it
        PermissionsActivity ask = (PermissionsActivity) next(edit);
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(ask).getLastRequestedPermission().requestedPermissions[0]);
        // The intent recorded on the permission screen is taken off the queue and not used.
        shadowOf(ask).getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Request code 1 with result 0 (PackageManager.PERMISSION_GRANTED) reports the grant,
        // after which the edit screen starts the capture intent.
        ask.onRequestPermissionsResult(1, new String[] {Manifest.permission.RECORD_AUDIO}, new int[] {0});
        Intent capture = shadowOf(edit).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The output Uri must come from the app's own FileProvider authority.
        assertEquals("central.express.cu.fileprovider", ((android.net.Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getAuthority());
        // The capture result carries no image, so the test writes a small JPEG into the file the
        // app chose before reporting RESULT_OK with null data.
        try (FileOutputStream out = new FileOutputStream(edit.getCurrentPhotoPath())) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(edit).receiveResult(capture, Activity.RESULT_OK, null);
        assertPhotoSaved();
    }

    @Test
    public void changingTheGenderSavesIt() {
        ProfileActivity profile = profile();
        click(profile, R.id.genderButton);
        GenderEditActivity edit = (GenderEditActivity) next(profile);
        click(edit, R.id.femaleCheckButton);
        click(edit, R.id.saveButton);

        find(edit, CustomDialog.class);
        assertEquals("Female", storedUser().getGender());
        assertEquals("Female", u1().get("Gender"));

        // a member from a Facebook sign-up has no stored gender until home has read the member
        storedUser().setGender(null);
        click(profile, R.id.genderButton);
        edit = (GenderEditActivity) next(profile);
        click(edit, R.id.maleCheckButton);
        click(edit, R.id.saveButton);
        find(edit, CustomDialog.class);
        assertEquals("Male", u1().get("Gender"));
    }

    @Test
    public void changingTheBirthDateSavesIt() {
        ProfileActivity profile = profile();
        click(profile, R.id.birthDateButton);
        BirthDateEditActivity edit = (BirthDateEditActivity) next(profile);
        click(edit, R.id.yearButton);
        // The year list's first row is 1950, so row 2001 - 1950 = 51 is 2001; month row 2 is
        // March, and the day 12 carries over from u1's birthday, giving "2001-03-12".
        tapRow(find(edit, SelectValuesDialog.class), 2001 - 1950);
        click(edit, R.id.monthButton);
        tapRow(find(edit, SelectValuesDialog.class), 2);
        click(edit, R.id.saveButton);

        find(edit, CustomDialog.class);
        assertEquals("2001-03-12", storedUser().getBirthday());
        assertEquals("2001-03-12", u1().get("BirthDay"));

        // a Facebook member's birthday is stored as empty text: the pickers start from a default
        storedUser().setBirthday("");
        click(profile, R.id.birthDateButton);
        edit = (BirthDateEditActivity) next(profile);
        click(edit, R.id.saveButton);
        find(edit, CustomDialog.class);
        assertEquals("1990-01-01", u1().get("BirthDay"));
    }

    @Test
    public void changingThePasswordNeedsTheCurrentOne() {
        ProfileActivity profile = profile();
        click(profile, R.id.passButton);
        PasswordEditActivity edit = (PasswordEditActivity) next(profile);
        type(edit, R.id.oldPasswordEditText, "wrong1");
        type(edit, R.id.passwordEditText, "newpass1");
        type(edit, R.id.rePasswordEditText, "newpass1");
        click(edit, R.id.saveButton);
        CustomDialog refused = find(edit, CustomDialog.class);
        // The wrong current password is refused by the server with this text and the stored
        // password stays "secret1"; dismissing the dialog lets the form be used again.
        assertEquals("The current password is wrong", text(refused, R.id.desc));
        assertEquals("secret1", u1().get("password"));
        refused.requireDialog().findViewById(R.id.okButton).performClick();

        // The new-password fields still hold "newpass1", so only the current password is corrected
        // before saving again.
        type(edit, R.id.oldPasswordEditText, "secret1");
        click(edit, R.id.saveButton);
        waitUntil(() -> "newpass1".equals(u1().get("password")));
        assertEquals("Нууц үг амжилттай солигдлоо.", text(find(edit, CustomDialog.class), R.id.desc));
    }

    @Test
    public void thePhoneRowOpensThePhoneScreen() {
        ProfileActivity profile = profile();
        click(profile, R.id.phoneButton);

        PhoneEditActivity phone = (PhoneEditActivity) next(profile);
        assertTrue(phone.findViewById(R.id.phoneEditText) instanceof EditText);
    }

    @Test
    public void aNewPasswordThatItsReEntryDoesNotMatchCannotBeSaved() {
        ProfileActivity profile = profile();
        click(profile, R.id.passButton);
        PasswordEditActivity edit = (PasswordEditActivity) next(profile);
        type(edit, R.id.oldPasswordEditText, "secret1");
        type(edit, R.id.passwordEditText, "newpass1");
        type(edit, R.id.rePasswordEditText, "newpass2");
        // A mismatched re-entry disables save before any request is sent, so the server password
        // is untouched.
        assertFalse(edit.findViewById(R.id.saveButton).isEnabled());
        assertEquals("secret1", u1().get("password"));
    }

    @Test
    public void theProfileShowsABalanceWithHundredthsAsItIs() {
        signIn("u1");
        HomeActivity home = (HomeActivity) launch();
        waitForMember();
        // The stored balance is overwritten after home has read the member, so the profile shows
        // this value; Util.getPriceFormat would have turned 10.05 into "10".
        storedUser().setPointBalance("10.05");
        ProfileActivity profile = openProfile(home);
        assertEquals("10.05", text(profile, R.id.balanceText));
    }

    @Test
    public void aResetCodeCheckTheServerAnswersWithAnErrorLeavesTheCodeScreenUsable() {
        LoginActivity login = (LoginActivity) launch();
        login.findViewById(R.id.forgotPasswordButton).performClick();
        ForgotPasswordActivity forgot = (ForgotPasswordActivity) next(login);
        type(forgot, R.id.phoneEditText, "99112233");
        click(forgot, R.id.continueButton);
        ForgotPasswordOTPActivity otp = (ForgotPasswordOTPActivity) next(forgot);
        String code = smsCode();
        // the server no longer knows the stored anonymous token, so the check comes back with an error and no result
        changeStored(realm -> realm.where(Token.class).findFirst().setToken("expired"));
        typeCode(otp, code);
        click(otp, R.id.continueButton);
        waitUntil(() -> otp.findViewById(R.id.continueButton).isEnabled());
        assertNull(shadowOf(otp).getNextStartedActivity());
    }

    @Test
    public void thePhoneScreenStaysUsableWhenTheServerAnswersWithoutData() {
        LoginActivity login = (LoginActivity) launch();
        facebookSignIn(login, "fb2002");
        FacebookActivity phone = (FacebookActivity) next(login);
        type(phone, R.id.phoneEditText, "90001111");
        // the stored anonymous token is one the server does not know, so it answers with an error and no data
        changeStored(realm -> realm.where(Token.class).findFirst().setToken("unknown"));
        click(phone, R.id.continueButton);

        waitUntil(() -> phone.findViewById(R.id.continueButton).isEnabled());
        assertNull(shadowOf(phone).getNextStartedActivity());
    }

    @Test
    public void theResetsSuccessMessageOutlivesARotation() {
        // The activity is rebuilt from the intent resetCodeEntered's screen started, under a
        // controller, so it can be recreated as on rotation.
        ActivityController<NewPasswordActivity> controller = Robolectric.buildActivity(NewPasswordActivity.class, started(resetCodeEntered())).setup();
        type(controller.get(), R.id.passwordEditText, "fresh77");
        type(controller.get(), R.id.repasswordEditText, "fresh77");
        click(controller.get(), R.id.continueButton);
        find(controller.get(), CustomLoginDialog.class);

        // After recreate the success dialog is found again on the new instance with its message
        // intact.
        controller.recreate();
        assertEquals("Таны нэвтрэх нууц үг амжилттай шинэчлэгдлээ.", text(find(controller.get(), CustomLoginDialog.class), R.id.desc));
    }
}
