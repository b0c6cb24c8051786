/*
 * Runnable that calls onCleared on each listener of the given view, stopping after the first one
 * when the static highQuality flag is set.
 */
package crypto;

class CallbackRunner2 implements Runnable {
    final SignatureView owner;

    CallbackRunner2(SignatureView view) {
        owner = view;
    }

    public void run() {
        boolean flag = SignatureView.highQuality;

        for (SignatureListener callback : owner.listeners) {
            callback.onCleared();
            if (flag) {
                break;
            }
        }
    }
}
