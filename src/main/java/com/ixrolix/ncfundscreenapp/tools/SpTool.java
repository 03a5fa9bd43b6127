/*
 * Wraps the private "NcFund" SharedPreferences file in a single shared instance holding the token,
 * user id, phone number and a first-launch flag. Strings are read and written only under the three
 * public key constants; any other id is ignored.
 */
package com.ixrolix.ncfundscreenapp.tools;

import android.content.Context;
import android.content.SharedPreferences;

public class SpTool {
    private final String SpName="NcFund";
    public static final String TokenName="NcFToken";
    public static final String DefValue="DefNull";
    public static final String UPhoneName="NcUPhone";
    public static final String UIdName="NcUId";
    private final String IsFirst="NcFirst";
    private Context mContext;
    private SharedPreferences mSp;
    private static volatile SpTool mSpToolInstance=null;

    private SpTool(Context context){
        this.mContext=context;
        mSp=mContext.getSharedPreferences(SpName,Context.MODE_PRIVATE);
    }
    /**
     * Double-checked locking on the volatile field creates exactly one instance. The context from
     * the first call is kept, and contexts passed on later calls are ignored.
     */
    public static SpTool SpToolInstance(Context context){
        if (mSpToolInstance==null){
            synchronized (SpTool.class){
                if (mSpToolInstance==null){
                    mSpToolInstance=new SpTool(context);
                }
            }
        }
        return mSpToolInstance;
    }

    //修改并提交SharedPreferences数据
    public void SaveValue(String id,String value){
        SharedPreferences.Editor editor=mSp.edit();
        // A null id throws NullPointerException from the String switch. An unknown id writes
        // nothing, though commit still runs.
        switch (id){
            case TokenName:
                editor.putString(TokenName,value);
                break;
            case UIdName:
                editor.putString(UIdName,value);
                break;
            case UPhoneName:
                editor.putString(UPhoneName,value);
                break;
        }
        // commit writes synchronously and returns whether it succeeded, but that result is dropped
        // here.
        editor.commit();
    }

    //获取SharedPreferences数据
    public String GetValue(String id){
        // DefValue is returned both for an unknown id and for a key that was never saved, so
        // callers cannot tell these two cases apart.
        String tag=DefValue;
        switch (id){
            case TokenName:
                tag=mSp.getString(TokenName,DefValue);
                break;
            case UIdName:
                tag=mSp.getString(UIdName,DefValue);
                break;
            case UPhoneName:
                tag=mSp.getString(UPhoneName,DefValue);
                break;
        }
        return tag;
    }

    //修改并提交SharedPreferences数据
    public boolean SaveIsFirst(boolean tag){
        SharedPreferences.Editor editor=mSp.edit();
        editor.putBoolean(IsFirst,tag);
        return editor.commit();
    }

    //获取SharedPreferences数据
    public boolean GetFirst(){
        // Returns true until SaveIsFirst stores a value, so a fresh install reads as a first
        // launch.
        return mSp.getBoolean(IsFirst,true);
    }

}
