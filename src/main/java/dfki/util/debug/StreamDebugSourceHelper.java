/*
 * Declares an empty package-private interface with no members.
 */
package dfki.util.debug;

interface StreamDebugSourceHelper {
}
