/*
 * Holds one question-and-answer entry of an FAQ category, with its position given by a sequence
 * kept as text; ResponseData groups a list of these under a category title.
 */
package com.obrelia.mplframework.model.FaqNew;

public class FaqSubList {
    /**
     * Kept as a String, so sorting entries by this value directly puts "10" before "2" unless it
     * is parsed to a number first.
     */
    private String sequence;

    private String question;

    private String answer;

    public String getAnswer () {
        return answer;
    }

    public String getQuestion () {
        return question;
    }

    public String getSequence () {
        return sequence;
    }

    public void setAnswer (String answer) {
        this.answer = answer;
    }

    public void setQuestion (String question) {
        this.question = question;
    }

    public void setSequence (String sequence) {
        this.sequence = sequence;
    }

    @Override
    public String toString() {
        return "ClassPojo [sequence = " + sequence + ", question = " + question + ", answer = " + answer + "]";
    }
}
