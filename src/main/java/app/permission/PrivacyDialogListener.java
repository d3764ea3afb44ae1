package app.permission;

/**
 * Taps on the privacy consent dialog: agree, disagree, and the three agreement links.
 */
public interface PrivacyDialogListener {
    void agreeClick();

    void noAgreeClick();

    void userAgreementClick();

    void privacyProvisionsClick();

    void privacyProclamationClick();
}
