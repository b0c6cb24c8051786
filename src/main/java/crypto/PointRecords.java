/*
 * An array of n PointRecord slots, null until filled.
 */
package crypto;

class PointRecords
{
    PointRecord[] records;

    PointRecords(int n)
    {
        records = new PointRecord[n];
    }
}
