/*
 * Callback pair signalling when an action begins and when it ends.
 */
package ru.melrero.image_picker;

public interface ActionListener {
    void onActionBegin();

    void onActionEnd();
}
