/*
 * The district tree as it arrives from the map service: a status string and a list of districts.
 * Each district has a name, an adcode and its own child list, and getPickerViewText lets a picker
 * show any level directly.
 */
package com.galnevik.zpzz.bean;

import java.util.List;

import unnamed.PickerViewItem;

/**
 * The map service's district tree: status "1" is success, and each district holds the next level
 * down (country, province, city, area).
 */
public class GaoDeAddressResponse {

    /**
     * Compared as a string, so success is the text "1", not a number.
     */
    private String status;
    private List<DistrictsDTO> districts;

    public String getStatus() {
        return status;
    }

    public List<DistrictsDTO> getDistricts() {
        return districts;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setDistricts(List<DistrictsDTO> districts) {
        this.districts = districts;
    }

    /**
     * The picker shows the name.
     */
    public static class DistrictsDTO implements PickerViewItem {
        private String name;
        /**
         * A string here, while AddressBean keeps the same ids as ints.
         */
        private String adcode;
        /**
         * Same type one level down, so the tree nests as deep as the data goes; null until set.
         */
        private List<DistrictsDTO> districts;

        public String getName() {
            return name;
        }

        public String getAdcode() {
            return adcode;
        }

        public List<DistrictsDTO> getDistricts() {
            return districts;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setAdcode(String adcode) {
            this.adcode = adcode;
        }

        public void setDistricts(List<DistrictsDTO> districts) {
            this.districts = districts;
        }

        @Override
        public String getPickerViewText() {
            // The picker shows the district's name and nothing else.
            return name;
        }
    }
}
