// Stand-in for AndroidAutoSize's CancelAdapt (me.jessyan.autosize, not served by Maven Central):
// the marker an activity implements to keep the system density. No screen adaptation runs here,
// so the marker has nothing to switch off.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
