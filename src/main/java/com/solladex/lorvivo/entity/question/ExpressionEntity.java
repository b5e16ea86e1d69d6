/*
 * Plain pair of a public int resource id and a character string.
 */
package com.solladex.lorvivo.entity.question;

public class ExpressionEntity {
	public int resId;
	public String character;
}
