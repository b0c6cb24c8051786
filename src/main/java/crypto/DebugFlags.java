/*
 * Two package-wide static booleans, false until set.
 */
package crypto;

class DebugFlags
{
    static boolean enabled;
    static boolean flag;
}
