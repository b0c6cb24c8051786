/*
 * An array of n Record slots, each null until filled.
 */
package crypto;

class EntryTable
{
    Record[] entries;

    EntryTable(int n)
    {
        entries = new Record[n];
    }
}
