/*
 * Holds a shipment lookup result: company name, logistic and product codes, a receiving address
 * and a list of trace entries, each with a station, a time and a remark. Every scalar field is a
 * String stored as given, with no parsing or ordering.
 */
package com.galnevik.zpzz.bean;

import java.util.List;

public class ExpressageFindResponse {
    private String kdCompanyName;
    private String logisticCode;
    private String productCode;
    private String receivingAddress;
    private List<TracesDTO> traces;

    public String getKdCompanyName() {
        return kdCompanyName;
    }

    public String getLogisticCode() {
        return logisticCode;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getReceivingAddress() {
        return receivingAddress;
    }

    /**
     * Returns the stored list in its stored order, or null until setTraces is called.
     */
    public List<TracesDTO> getTraces() {
        return traces;
    }

    public void setKdCompanyName(String kdCompanyName) {
        this.kdCompanyName = kdCompanyName;
    }

    public void setLogisticCode(String logisticCode) {
        this.logisticCode = logisticCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setReceivingAddress(String receivingAddress) {
        this.receivingAddress = receivingAddress;
    }

    public void setTraces(List<TracesDTO> traces) {
        this.traces = traces;
    }

    public static class TracesDTO {
        private String acceptStation;
        /**
         * Kept as a raw String, so sorting traces by time needs parsing; string order matches time
         * order only if every value shares one fixed-width format.
         */
        private String acceptTime;
        private String remark;

        public String getAcceptStation() {
            return acceptStation;
        }

        public String getAcceptTime() {
            return acceptTime;
        }

        public String getRemark() {
            return remark;
        }

        public void setAcceptStation(String acceptStation) {
            this.acceptStation = acceptStation;
        }

        public void setAcceptTime(String acceptTime) {
            this.acceptTime = acceptTime;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
