/*
 * Holds a loyalty program's id and name and two description strings, each read and assigned
 * through plain accessors.
 */
package com.obrelia.mplframework.model.customerdetails;

public class LoyaltyProgram {
    /**
     * programDesc and programDescription are separate fields. Setting one leaves the other
     * unchanged, so a reader must check whichever one was set.
     */
    private String programDesc;
    private String programDescription;
    private String programId;
    private String programName;

        public String getProgramDesc () {
            return programDesc;
        }

        public String getProgramDescription () {
            return programDescription;
        }

        public String getProgramId () {
            return programId;
        }

        public String getProgramName () {
            return programName;
        }

        public void setProgramDesc(String programDesc) {

            this.programDesc = programDesc;
        }

        public void setProgramDescription(String programDescription) {

            this.programDescription = programDescription;
        }

        public void setProgramId(String programId) {

            this.programId = programId;
        }

        public void setProgramName(String programName) {

            this.programName = programName;
        }
    }
