/*
 * Declares a type with no fields or methods, so it carries no data.
 */
package com.taltevan.recruitment.entity;

public class EmptyBean {

}
