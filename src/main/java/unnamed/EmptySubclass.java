/*
 * Subclass of BaseWrapper that declares no members and inherits all of its behavior.
 */
package unnamed;

public class EmptySubclass extends BaseWrapper {
}
