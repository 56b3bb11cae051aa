/*
 * Wraps a list of Grade, keeping the caller's list reference without copying it.
 */
package com.obrelia.mplframework.model.pump;

import java.util.List;

public class GradeList {

    private List<Grade> grade = null;

    public GradeList(List<Grade> grade) {
        super();
        this.grade = grade;
    }

}
