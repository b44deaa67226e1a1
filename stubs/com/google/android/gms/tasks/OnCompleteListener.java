// Stand-in for Google Play services' com.google.android.gms.tasks.OnCompleteListener (play-services, not served
// here): told when a Task has finished.
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
