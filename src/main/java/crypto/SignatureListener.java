/*
 * Three callbacks: for signing, clearing and errors.
 */
package crypto;

public interface SignatureListener
{
    void onSigned();

    void onCleared();

    void onError();
}
