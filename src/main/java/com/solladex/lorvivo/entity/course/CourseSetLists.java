/*
 * Serializable holder for a package-private list of CourseSetList entries, with no accessors.
 */
package com.solladex.lorvivo.entity.course;

import java.io.Serializable;
import java.util.List;

public class CourseSetLists implements Serializable {

    List<CourseSetList> courseSetLists;
}
