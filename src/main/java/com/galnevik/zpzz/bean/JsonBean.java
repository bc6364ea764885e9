/*
 * Represents a named entry with a list of CityBean children, each holding a name and a list of
 * area strings. The entry supplies its name as picker text through PickerViewItem.
 */
package com.galnevik.zpzz.bean;

import java.util.List;

import unnamed.PickerViewItem;

public class JsonBean implements PickerViewItem {

    private String name;
    private List<CityBean> city;

    public static class CityBean {

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }

    public String getName() {
        return name;
    }

    /**
     * These accessors expose the city field as the property cityList, so mapping done through
     * fields sees city while mapping done through accessors sees cityList.
     */
    public List<CityBean> getCityList() {
        return city;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCityList(List<CityBean> city) {
        this.city = city;
    }

    @Override
    public String getPickerViewText() {
        return this.name;
    }
}
