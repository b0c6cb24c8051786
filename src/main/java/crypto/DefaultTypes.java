/*
 * data is the very TypeTag instance held in Constants.slotG.
 */
package crypto;

public interface DefaultTypes
{
    TypeTag data = Constants.slotG;
}
