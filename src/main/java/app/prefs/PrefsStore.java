/*
 * Wraps one named private SharedPreferences file. Reads return an empty string instead of null,
 * and writes are staged on a lazily created editor. Nothing reaches the file until commitChanges,
 * so putValue or removeValue must be followed by it.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.evtedex.utils.StringUtil;

public class PrefsStore {
	
    public SharedPreferences preferences = null;
    public SharedPreferences.Editor editor = null;
    public boolean timestamped = false;
    public Context context = null;
    public String prefsName = "";
    
    public PrefsStore(Context ctx, String pkgName, String name, boolean multiProcess, boolean timestamped) {
        this.timestamped = timestamped;
        this.prefsName = name;
        this.context = ctx;
        if (this.context != null) {
            // With a null context, preferences stays null: reads then return an empty string,
            // writes are dropped and commits report true.
            this.preferences = this.context.getSharedPreferences(name, Context.MODE_PRIVATE);
        }
    }

    public String getValue(String key) {
        if(preferences != null){
        	String str = preferences.getString(key, "");
        	if(!StringUtil.isEmpty(str)){
        		return str;
        	}
        }
        return "";
    }

    /**
     * Created once and reused for all later edits, including those after a commit.
     */
    public final void ensureEditor() {
        if (this.editor == null) {
            if (this.preferences != null) {
                this.editor = this.preferences.edit();
            }
        }
    }
    
    public void putValue(String key, String value) {
        // Null or empty keys are ignored without error.
        if (StringUtil.isEmpty(key) || key.equals("")) {
            return;
        }

        ensureEditor();
        if(this.editor != null) {
            this.editor.putString(key, value);
        }
    }

    public void removeValue(String key) {
        if (StringUtil.isEmpty(key) || key.equals("")) {
            return;
        }

        ensureEditor();
        if(this.editor != null) {
            this.editor.remove(key);
        }
    }

    public boolean commitChanges() {
    	long time = System.currentTimeMillis();
        boolean retVal = true;
        
        if (this.editor != null) {
        	// When timestamped is false and preferences exist, the commit time in milliseconds is
        	// stored as a long with the staged values.
        	if((false == timestamped) && (null != this.preferences)) {
        		this.editor.putLong("", time);
        	}

            // commit writes synchronously and reports success; with no editor nothing was staged
            // and the method returns true.
            retVal = this.editor.commit(); // and write file to mem/store
            if(false == retVal){
                retVal = false;
            }
        }

        if(this.preferences != null) {
            if(this.context != null) {
                // Re-fetches the preferences by name after each commit.
                this.preferences = this.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            }
        }
         
        return retVal;
    }
    
}
