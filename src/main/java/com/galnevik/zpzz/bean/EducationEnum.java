/*
 * Maps education levels to codes 1 through 9 and their Chinese names, with lookups in both
 * directions done by a linear scan over values().
 */
package com.galnevik.zpzz.bean;

import java.util.ArrayList;
import java.util.List;

public enum EducationEnum {

    //博士、研究生、本科、专科、职高、高中、初中、小学、其他(1, 2, 3, 4, 5, 6, 7, 8, 9)
    educationType1(1,"博士"),
    educationType2(2,"研究生"),
    educationType3(3,"本科"),
    educationType4(4,"专科"),
    educationType5(5,"职高"),
    educationType6(6,"高中"),
    educationType7(7,"初中"),
    educationType8(8,"小学"),
    educationType9(9,"其他");


    //成员变量
    private int type;
    private String typeName;

    //构造器
    EducationEnum(int type, String typeName){
        this.type = type;
        this.typeName = typeName;
    }

    //所有成员
    public static List<String> getList(){
        List<String> list = new ArrayList<>();
        EducationEnum[] ees = EducationEnum.values();
        for (EducationEnum typeEnum:ees){
            list.add(typeEnum.getTypeName());
        }
        return list;
    }

    //getXXX方法
    public int getType() {
        return type;
    }
    public String getTypeName() {
        return typeName;
    }

    /**
     * This overload returns the name, not the code: getType(3) yields the third name, and a code
     * outside 1 to 9 gives null.
     */
    public static String getType(int type) {
        EducationEnum[] ees = EducationEnum.values();
        for(EducationEnum typeEnum:ees){
            if(typeEnum.getType() == type){
                return typeEnum.getTypeName();
            }
        }
        return null;
    }
    /**
     * Returns the code for a name, or 0 when no name matches; a null name also gives 0, because
     * equals(null) is false.
     */
    public static int getTypeName(String name) {
        EducationEnum[] ees = EducationEnum.values();
        for(EducationEnum typeEnum:ees){
            if(typeEnum.getTypeName().equals(name)){
                return typeEnum.getType();
            }
        }
        return 0;
    }
}
