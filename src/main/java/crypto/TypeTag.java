/*
 * An AlgorithmOid whose branch appends an arc, so "1.2" with "3" gives "1.2.3".
 */
package crypto;

public class TypeTag
    extends AlgorithmOid
{
    public TypeTag(String id)
    {
        super(id);
    }

    public TypeTag branch(String arc)
    {
        return new TypeTag(getId() + "." + arc);
    }
}
