/*
 * Supplies new Holder instances through a single create method.
 */
package ui;

public interface HolderFactory<Holder> {
    Holder create();
}
