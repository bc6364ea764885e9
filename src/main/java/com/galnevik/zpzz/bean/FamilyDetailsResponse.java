/*
 * Models a family tree as nested nodes: each FamilyDetailsResponse holds one parent couple and a
 * list of child nodes of the same type, so a tree of any depth is built by setting childs on each
 * level. The parent couple is a ParentDTO with separate female and male slots. Each slot is a
 * UserItemDTO carrying ids, flags, names and image links for one person and, through the wife
 * fields, for a partner. No method does more than read or write one field, so all linking and
 * validation happen in the code that fills these objects.
 */
package com.galnevik.zpzz.bean;

import java.util.List;

public class FamilyDetailsResponse {

    /**
     * Each element is itself a full node with its own parent and childs, which makes the structure
     * recursive. The list is null until setChilds is called and is kept by reference, so later
     * edits to the passed list show through here.
     */
    private  List<FamilyDetailsResponse> childs;
    /**
     * Null until setParent is called, so code walking the tree must check it before reading female
     * or male.
     */
    private  ParentDTO parent;

    public List<FamilyDetailsResponse> getChilds() {
        return childs;
    }

    public ParentDTO getParent() {
        return parent;
    }

    public void setChilds(List<FamilyDetailsResponse> childs) {
        this.childs = childs;
    }

    public void setParent(ParentDTO parent) {
        this.parent = parent;
    }

    /**
     * Either slot stays null if its setter was never called, so a node may carry only one of the
     * two.
     */
    public static class ParentDTO {
        private UserItemDTO female;
        private UserItemDTO male;

        public UserItemDTO getFemale() {
            return female;
        }

        public UserItemDTO getMale() {
            return male;
        }

        public void setFemale(UserItemDTO female) {
            this.female = female;
        }

        public void setMale(UserItemDTO male) {
            this.male = male;
        }
    }

    /**
     * Every int field reads 0 and every String reads null until set, so an id of 0 cannot be told
     * apart from an unset one. The two Boolean fields are the only ones given a starting value.
     */
    public static class UserItemDTO {
        private int familyId;
        private int familyRelationUserId;
        private int familyUserId;
        private int fartherId;
        private int gender;
        private int ifAlive;

        /**
         * These accessors sit above the ifBindRegister field; Java resolves fields regardless of
         * declaration order, so the placement has no effect.
         */
        public int getIfBindRegister() {
            return ifBindRegister;
        }

        public void setIfBindRegister(int ifBindRegister) {
            this.ifBindRegister = ifBindRegister;
        }

        private int ifBindRegister;
        private int ifWife;
        private int ifWifeAlive;

        public void setIfWifeBindRegister(int ifWifeBindRegister) {
            this.ifWifeBindRegister = ifWifeBindRegister;
        }

        public int getIfWifeBindRegister() {
            return ifWifeBindRegister;
        }

        private  int ifWifeBindRegister;
        private String imgUrl;
        private int motherId;
        private String name;
        private int partnerId;
        private int relationType;

        /**
         * Returns a boxed Boolean that starts as false, but setLineShow accepts null, and unboxing
         * a null result in a condition would throw NullPointerException.
         */
        public Boolean getLineShow() {
            return lineShow;
        }

        private Boolean rootShow =false;
        private Boolean lineShow =false;

        public void setLineShow(Boolean lineShow) {
            this.lineShow = lineShow;
        }

        private String wifeName;
        private String wifeUrl;
        private  int  wifeUserId;

        public int getFamilyId() {
            return familyId;
        }

        public int getFamilyRelationUserId() {
            return familyRelationUserId;
        }

        public int getFamilyUserId() {
            return familyUserId;
        }

        /**
         * The bean property name follows this getter's spelling, fartherId, so any name-based
         * mapping must use that exact key.
         */
        public int getFartherId() {
            return fartherId;
        }

        public int getGender() {
            return gender;
        }

        public int getIfAlive() {
            return ifAlive;
        }

        public int getIfWife() {
            return ifWife;
        }

        public int getIfWifeAlive() {
            return ifWifeAlive;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getMotherId() {
            return motherId;
        }

        public String getName() {
            return name;
        }

        public int getPartnerId() {
            return partnerId;
        }

        public int getRelationType() {
            return relationType;
        }

        public Boolean getRootShow() {
            return rootShow;
        }

        public String getWifeName() {
            return wifeName;
        }

        public String getWifeUrl() {
            return wifeUrl;
        }

        public int getWifeUserId() {
            return wifeUserId;
        }

        public void setFamilyId(int familyId) {
            this.familyId = familyId;
        }

        public void setFamilyRelationUserId(int familyRelationUserId) {
            this.familyRelationUserId = familyRelationUserId;
        }

        public void setFamilyUserId(int familyUserId) {
            this.familyUserId = familyUserId;
        }

        public void setFartherId(int fartherId) {
            this.fartherId = fartherId;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setIfAlive(int ifAlive) {
            this.ifAlive = ifAlive;
        }

        public void setIfWife(int ifWife) {
            this.ifWife = ifWife;
        }

        public void setIfWifeAlive(int ifWifeAlive) {
            this.ifWifeAlive = ifWifeAlive;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setMotherId(int motherId) {
            this.motherId = motherId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPartnerId(int partnerId) {
            this.partnerId = partnerId;
        }

        public void setRelationType(int relationType) {
            this.relationType = relationType;
        }

        public void setRootShow(Boolean rootShow) {
            this.rootShow = rootShow;
        }

        public void setWifeName(String wifeName) {
            this.wifeName = wifeName;
        }

        public void setWifeUrl(String wifeUrl) {
            this.wifeUrl = wifeUrl;
        }

        public void setWifeUserId(int wifeUserId) {
            this.wifeUserId = wifeUserId;
        }
    }

}
