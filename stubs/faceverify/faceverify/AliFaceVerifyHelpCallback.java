// Stand-in for the Alibaba face verification SDK wrapper (faceverify, not served): the verification outcome.
package faceverify;

public interface AliFaceVerifyHelpCallback {
    void status(String status, String reason);
}
