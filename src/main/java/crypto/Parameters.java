/*
 * An algorithm identifier that is also an ElementSequence: the OID, then the parameters only when
 * they are not null, so null encodes as a one-element sequence.
 */
package crypto;

// an algorithm identifier: the algorithm and its parameters, if any
public class Parameters
    extends ElementSequence
{
    private final AlgorithmOid algorithm;
    private final Asn1Value parameters;

    public Parameters(AlgorithmOid algorithm, Asn1Value parameters)
    {
        super(vectorOf(algorithm, parameters));
        this.algorithm = algorithm;
        this.parameters = parameters;
    }

    private static ValueVector vectorOf(AlgorithmOid algorithm, Asn1Value parameters)
    {
        ValueVector vector = new ValueVector();
        vector.add(algorithm);
        if (parameters != null)
        {
            vector.add(parameters);
        }
        return vector;
    }

    public AlgorithmOid getAlgorithm()
    {
        return algorithm;
    }

    public Asn1Value getParameters()
    {
        return parameters;
    }

    public static Parameters getInstance(Object o)
    {
        if (o instanceof Parameters)
        {
            return (Parameters)o;
        }
        SequenceValue sequence = (SequenceValue)o;
        // Element 0 must be an AlgorithmOid or the cast throws. A second element is taken as
        // parameters only when present, and any beyond it are ignored.
        return new Parameters(AlgorithmOid.getInstance(sequence.getObjectAt(0)),
            sequence.size() > 1 ? sequence.getObjectAt(1) : null);
    }
}
