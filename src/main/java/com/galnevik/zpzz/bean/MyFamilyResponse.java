/*
 * Groups people into three lists, parents, ourself and children, each made of UserDTO entries. A
 * UserDTO records one person's ids, name, phone, image link, birthday and age, and identity card
 * string. It also holds an address split into province, city and area ids with matching names plus
 * a detail line, a relation code and description, a position, and flags for binding, editing and
 * showing. Every member is a plain accessor, so the order within each list and agreement between
 * fields come from the code that fills them.
 */
package com.galnevik.zpzz.bean;

import java.io.Serializable;
import java.util.List;

public class MyFamilyResponse {

    /**
     * Each of the three lists is null until its setter runs and is kept by reference.
     */
    private List<UserDTO> children;
    private List<UserDTO> ourself;
    private List<UserDTO> parents;

    public List<UserDTO> getChildren() {
        return children;
    }

    public List<UserDTO> getOurself() {
        return ourself;
    }

    public List<UserDTO> getParents() {
        return parents;
    }

    public void setChildren(List<UserDTO> children) {
        this.children = children;
    }

    public void setOurself(List<UserDTO> ourself) {
        this.ourself = ourself;
    }

    public void setParents(List<UserDTO> parents) {
        this.parents = parents;
    }

    /**
     * Serializable with only primitive and String fields, so a single entry can be serialized
     * while the outer response, which is not Serializable, cannot.
     */
    public static class UserDTO  implements Serializable {
        private String addressDetail;
        /**
         * age and birthday are stored independently; nothing here derives one from the other, so
         * they can disagree.
         */
        private int age;
        private int appUserId;
        /**
         * Each place id is paired with a name field, such as areaId with areaName, but setting one
         * does not update the other.
         */
        private int areaId;
        private String areaName;
        private String birthday;
        private int cityId;
        private String cityName;
        /**
         * id and appUserId are separate ints, each 0 when unset.
         */
        private int id;
        private String idCard;
        private int ifBind; //绑定状态
        /**
         * ifEdit and isShow are primitive booleans that read false when unset, while ifBind is an
         * int.
         */
        private boolean ifEdit;
        private String imgUrl;
        private String name;
        private String phone;
        private int position;
        private int provinceId;
        private String provinceName;
        private int relations;
        private String relationsDescription;
        /**
         * The field isShow is exposed through isShow() and setShow(boolean), so the bean property
         * name is show rather than isShow.
         */
        private boolean isShow;

        public void setIfBind(int ifBind) {
            this.ifBind = ifBind;
        }

        public int getIfBind() {
            return ifBind;
        }

        public String getAddressDetail() {
            return addressDetail;
        }

        public int getAge() {
            return age;
        }

        public int getAppUserId() {
            return appUserId;
        }

        public int getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getBirthday() {
            return birthday;
        }

        public int getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public int getId() {
            return id;
        }

        public String getIdCard() {
            return idCard;
        }

        public boolean isIfEdit() {
            return ifEdit;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public int getPosition() {
            return position;
        }

        public int getProvinceId() {
            return provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public int getRelations() {
            return relations;
        }

        public String getRelationsDescription() {
            return relationsDescription;
        }

        public boolean isShow() {
            return isShow;
        }

        public void setAddressDetail(String addressDetail) {
            this.addressDetail = addressDetail;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setAppUserId(int appUserId) {
            this.appUserId = appUserId;
        }

        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public void setIfEdit(boolean ifEdit) {
            this.ifEdit = ifEdit;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setProvinceId(int provinceId) {
            this.provinceId = provinceId;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setRelations(int relations) {
            this.relations = relations;
        }

        public void setRelationsDescription(String relationsDescription) {
            this.relationsDescription = relationsDescription;
        }

        public void setShow(boolean show) {
            isShow = show;
        }
    }
}
