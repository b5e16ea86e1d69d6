/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package com.solladex.lorvivo.ui.activity.work;

public class RefreshResumeEvent {
}
