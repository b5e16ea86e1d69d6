package com.solladex.lorvivo.ui.activity.work.ui.model;

/**
 * Mvp interface Model
 */
abstract public class BaseModel {
}
