/*
 * Reads and writes named configuration codes in two places: a local store first, then files under
 * a .SystemConfig folder in external storage.
 */
package app.storage;

import java.io.File;

import util.StringUtil;

public class SystemConfig
{
    public static String getConfig(String sysConfigCode){
        String config="";
        try {
            config = LocalConfigStore.readConfig(sysConfigCode);
        }catch (Throwable e){

        }

        // An exception or an empty local value falls back to the external copy.
        if(StringUtil.isEmpty(config))
        {
            config=ExternalConfigStore.readExternalConfig(".SystemConfig"+File.separator+sysConfigCode);
        }
        return config;
    }

    public static void setConfig(String sysConfigCode,String codeValue){
        try
        {
            LocalConfigStore.writeConfig(sysConfigCode, codeValue);
        }
        catch (Throwable e)
        {}
        // The external copy is written even if the local write failed, as long as external storage
        // is available.
        if(ExternalConfigStore.isExternalAvailable()){
            ExternalConfigStore.writeExternalConfig(".SystemConfig"+File.separator+sysConfigCode,codeValue);
        }
    }

}
