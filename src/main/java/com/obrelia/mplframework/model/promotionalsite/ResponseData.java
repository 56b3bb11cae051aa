/*
 * Wraps a list of Fences; getFences returns that same list, which is null until setFences runs.
 */
package com.obrelia.mplframework.model.promotionalsite;

import java.util.List;

public class ResponseData {
    private List<Fences> fences;

    public List<Fences> getFences() {
        return fences;
    }

    public void setFences(List<Fences> fences) {
        this.fences = fences;
    }
}
