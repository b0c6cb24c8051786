/*
 * Pairs a container header with its entry table; both are fixed at construction.
 */
package crypto;

// the stroke data that exportStrokes builds
public class DataFile
{
    final ContainerHeader header;
    final EntryTable entries;

    public DataFile(ContainerHeader header, EntryTable entries)
    {
        this.header = header;
        this.entries = entries;
    }
}
