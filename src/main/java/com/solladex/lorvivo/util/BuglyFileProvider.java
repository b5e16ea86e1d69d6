/*
 * Subclasses the AndroidX FileProvider without overriding anything, so it behaves exactly like
 * FileProvider under its own class name.
 */
package com.solladex.lorvivo.util;

import androidx.core.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
}
