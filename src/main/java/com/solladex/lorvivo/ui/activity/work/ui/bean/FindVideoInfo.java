/*
 * Empty serializable type with no fields, so an instance holds no data.
 */
package com.solladex.lorvivo.ui.activity.work.ui.bean;

import java.io.Serializable;

public class FindVideoInfo implements Serializable {
}
