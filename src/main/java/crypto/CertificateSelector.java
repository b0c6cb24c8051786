/*
 * X509 certificate selector whose equality and hash use only the subject key identifier, the
 * serial number and the issuer string, so selectors that agree on those three values act as the
 * same map key.
 */
package crypto;

import java.security.cert.X509CertSelector;

class CertificateSelector extends X509CertSelector {
    @Override
    public int hashCode() {
        // Folds the three fields together with XOR, so equal fields give equal hashes and hashCode
        // stays consistent with equals.
        int hash = ByteArrays.hashOf(this.getSubjectKeyIdentifier());

        if (this.getSerialNumber() != null) {
            hash ^= this.getSerialNumber().hashCode();
        }

        if (this.getIssuerAsString() != null) {
            hash ^= this.getIssuerAsString().hashCode();
        }

        return hash;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CertificateSelector)) {
            return false;
        }

        CertificateSelector other = (CertificateSelector) o;

        return ByteArrays.areEqual(this.getSubjectKeyIdentifier(),
            other.getSubjectKeyIdentifier()) &&
             valuesEqual(this.getSerialNumber(), other.getSerialNumber()) &&
             valuesEqual(this.getIssuerAsString(), other.getIssuerAsString());
    }

    /**
     * Null-safe comparison: two nulls are equal, and a null never equals a non-null.
     */
    private boolean valuesEqual(Object o1, Object o2) {
        return (o1 != null) ? o1.equals(o2) : (o2 == null);
    }
}
