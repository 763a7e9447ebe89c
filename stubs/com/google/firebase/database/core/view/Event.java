// Stand-in for com.google.firebase.database.core.view.Event (Firebase Realtime Database, not
// served): an event raised for a listener when data at a query changes.
package com.google.firebase.database.core.view;

public interface Event {
    void fire();
}
