/*
 * Groups Android permission names into families and turns a requested PermissionItem list into one
 * entry per family that still needs granting. mergePermissions walks the input in order.
 * Permissions in one of the six static arrays go to mergePermission, which uses findPermission to
 * locate the family's entry already in the output and folds in that permission's description,
 * title and required flag. All other permissions pass through on their own when not granted.
 * Separate lookup switches give each permission a family key (getPermissionGroup), a display name
 * (getPermissionGroupName, combined by joinGroupNames) and explanation text
 * (getPermissionDescription). Grant state comes from PermissionChecker.isPermissionGranted.
 */
package app.permission;

import android.content.Context;
import android.text.TextUtils;

import com.evvario.permission.R;

import java.util.ArrayList;
import java.util.List;

import com.evvario.permission.PermissionItem;

public class PermissionGroups {
    /**
     * Each of these six arrays lists the members of one family. mergePermissions passes the
     * matching array to mergePermission so that findPermission can spot an earlier member already
     * in the output. mergePermissions picks the array through its own case labels, so adding a
     * name here alone does not make it grouped.
     */
    public static String[] storagePermissions = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    public static String[] contactsPermissions = {
            "android.permission.WRITE_CONTACTS",
            "android.permission.GET_ACCOUNTS",
            "android.permission.READ_CONTACTS"};
    public static String[] phonePermissions = {
            "android.permission.READ_CALL_LOG",
            "android.permission.READ_PHONE_STATE",
            "android.permission.CALL_PHONE",
            "android.permission.WRITE_CALL_LOG",
            "android.permission.USE_SIP",
            "android.permission.PROCESS_OUTGOING_CALLS",
            "com.android.voicemail.permission.ADD_VOICEMAIL"};
    public static String[] locationPermissions = {
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"};
    public static String[] smsPermissions = {
            "android.permission.SEND_SMS",
            "android.permission.RECEIVE_SMS",
            "android.permission.READ_SMS",
            "android.permission.RECEIVE_WAP_PUSH",
            "android.permission.RECEIVE_MMS"};
    public static String[] calendarPermissions = {
            "android.permission.READ_CALENDAR",
            "android.permission.WRITE_CALENDAR"};

    /**
     * Returns one fixed member as the key for the whole family. For example, READ_CONTACTS and
     * GET_ACCOUNTS both give WRITE_CONTACTS, so two permissions share a family exactly when their
     * results are equal and non-empty. Unknown names give an empty string. There is no null guard
     * here, so a null permission makes the String switch throw NullPointerException.
     */
    public static String getPermissionGroup(String permission) {
        switch (permission) {
            case "android.permission.RECORD_AUDIO":
                return "android.permission.RECORD_AUDIO";
            case "android.permission.READ_EXTERNAL_STORAGE":
            case "android.permission.WRITE_EXTERNAL_STORAGE":
                return "android.permission.READ_EXTERNAL_STORAGE";
            case "android.permission.READ_CALL_LOG":
            case "android.permission.READ_PHONE_STATE":
            case "android.permission.CALL_PHONE":
            case "android.permission.WRITE_CALL_LOG":
            case "android.permission.USE_SIP":
            case "android.permission.PROCESS_OUTGOING_CALLS":
            case "com.android.voicemail.permission.ADD_VOICEMAIL":
                return "android.permission.CALL_PHONE";
            case "android.permission.WRITE_CONTACTS":
            case "android.permission.GET_ACCOUNTS":
            case "android.permission.READ_CONTACTS":
                return "android.permission.WRITE_CONTACTS";
            case "android.permission.BODY_SENSORS":
                return "android.permission.BODY_SENSORS";
            case "android.permission.ACCESS_FINE_LOCATION":
            case "android.permission.ACCESS_COARSE_LOCATION":
                return "android.permission.ACCESS_FINE_LOCATION";
            case "android.permission.READ_SMS":
            case "android.permission.RECEIVE_WAP_PUSH":
            case "android.permission.RECEIVE_MMS":
            case "android.permission.RECEIVE_SMS":
            case "android.permission.SEND_SMS":
                return "android.permission.SEND_SMS";
            case "android.permission.READ_CALENDAR":
            case "android.permission.WRITE_CALENDAR":
                return "android.permission.READ_CALENDAR";
            case "android.permission.CAMERA":
                return "android.permission.CAMERA";
            default:
                return "";
        }
    }

    /**
     * Linear scan using TextUtils.equals, which treats two nulls as equal and a null against a
     * non-null as unequal. An empty array gives false.
     */
    public static boolean containsPermission(String[] permissionGroup, String permission) {
        for (String perimission : permissionGroup) {
            if (TextUtils.equals(perimission, permission)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the first item in list order whose permission equals any member of permissionGroup.
     * In a list built by mergePermission, that is the single entry for the family. A null or empty
     * list gives null without reading the group.
     */
    public static PermissionItem findPermission(List<PermissionItem> permissions, String[] permissionGroup) {
        if (permissions != null && permissions.size() > 0) {
            for (PermissionItem permissionItem : permissions) {
                for (String permission : permissionGroup) {
                    if (permissionItem.permission.equals(permission)) {
                        return permissionItem;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Folds one requested permission into its family's entry in permissions, adding the entry the
     * first time the family is seen. It returns at once if this permission is already granted, so
     * the entry's permission name is that of the first denied member met.
     */
    public static void mergePermission(Context context, List<PermissionItem> permissions, String[] permissionGroup, PermissionItem permission) {
        if (PermissionChecker.isPermissionGranted(context, permission.permission)) {
            return;
        }

        // exist records whether itemSelected is already in the list, so the add at the end happens
        // at most once per family.
        boolean exist = true;
        PermissionItem itemSelected = findPermission(permissions, permissionGroup);
        if (itemSelected == null) {
            // A fresh item takes only the permission name here. The input object itself is not
            // stored, so its other fields reach the list only through the copying below.
            itemSelected = new PermissionItem();
            itemSelected.permission = permission.permission;
            exist = false;
        }

        // Descriptions accumulate: a non-empty text is appended on a new line unless it equals the
        // whole current text. Example: merging READ_SMS with "A" and then SEND_SMS with "B" gives
        // "A\nB". Merging "A" again then gives "A\nB\nA", because "A" is compared against "A\nB".
        if (!TextUtils.isEmpty(permission.description)) {
            if (TextUtils.isEmpty(itemSelected.description)) {
                itemSelected.description = permission.description;
            } else if (!itemSelected.description.equals(permission.description)) {
                itemSelected.description += "\n" + permission.description;
            }
        }

        // The last non-empty title wins, and an empty title keeps the earlier one.
        if (!TextUtils.isEmpty(permission.title)) {
            itemSelected.title = permission.title;
        }

        // Overwritten on every merge, so the family's flag is whatever the last merged member
        // carried, even false after true.
        itemSelected.required = permission.required;
        if (!exist) {
            permissions.add(itemSelected);
        }
    }

    /**
     * Display name for the permission's group. It covers more permissions than getPermissionGroup,
     * e.g. notifications, installed apps and media reads. Unknown permissions give an empty
     * string, a null one included.
     */
    public static String getPermissionGroupName(String permission) {
        // Mapping null to the empty string sends it to default instead of letting the String
        // switch throw.
        switch (permission == null ? "" : permission) {
            case "android.permission.RECORD_AUDIO":
                return "麦克风权限";
            case "android.permission.POST_NOTIFICATIONS":
                return "通知栏权限";
            case "android.permission.READ_EXTERNAL_STORAGE":
            case "android.permission.WRITE_EXTERNAL_STORAGE":
                return "存储权限";
            case "android.permission.READ_CALL_LOG":
            case "android.permission.READ_PHONE_STATE":
            case "android.permission.CALL_PHONE":
            case "android.permission.WRITE_CALL_LOG":
            case "android.permission.USE_SIP":
            case "android.permission.PROCESS_OUTGOING_CALLS":
            case "com.android.voicemail.permission.ADD_VOICEMAIL":
                return "电话权限";
            case "android.permission.WRITE_CONTACTS":
            case "android.permission.GET_ACCOUNTS":
            case "android.permission.READ_CONTACTS":
                return "通讯录权限";
            case "android.permission.BODY_SENSORS":
                return "传感器权限";
            case "android.permission.ACCESS_FINE_LOCATION":
            case "android.permission.ACCESS_COARSE_LOCATION":
                return "位置权限";
            case "android.permission.READ_SMS":
            case "android.permission.RECEIVE_WAP_PUSH":
            case "android.permission.RECEIVE_MMS":
            case "android.permission.RECEIVE_SMS":
            case "android.permission.SEND_SMS":
                return "短信权限";
            case "android.permission.READ_CALENDAR":
            case "android.permission.WRITE_CALENDAR":
                return "日历权限";
            case "com.android.permission.GET_INSTALLED_APPS":
                return "已安装应用权限";
            case "android.permission.CAMERA":
                return "相机权限";
            case "android.permission.READ_MEDIA_IMAGES":
                return "图片资源权限";
            case "android.permission.READ_MEDIA_VIDEO":
                return "视频资源权限";
            default:
                return "";
        }
    }

    /**
     * Joins display names with full-width commas between items and 和 before the last one. Example:
     * CAMERA, RECORD_AUDIO, READ_SMS gives 相机权限，麦克风权限和短信权限. A single name gives just its display
     * name, and no arguments give an empty string.
     */
    public static String joinGroupNames(String... names) {
        String sText = "";
        for (int index = 0; index < names.length; index++) {
            if (index == 0) {
                sText = getPermissionGroupName(names[index]);
            } else {
                // The separator depends only on position, not on whether the name is known. For
                // example, ("android.permission.CAMERA", "x") gives 相机权限和, because the unknown
                // name adds an empty string after the 和.
                if (index != names.length -1) {
                    sText =  sText + "，";
                } else {
                    sText =  sText + "和";
                }
                sText = sText + getPermissionGroupName(names[index]);
            }
        }

        return sText;
    }

    /**
     * Returns explanation text for a permission. Most families read a string resource through
     * context. Notifications and installed apps use fixed text here, and media image and video
     * reads have their own resources. Unknown names give an empty string, and a null name throws
     * in the String switch.
     */
    public static String getPermissionDescription(Context context, String permission) {
        switch (permission) {
            case "android.permission.BODY_SENSORS":
                return context.getString(R.string.permissions_body_sensors);
            case "android.permission.RECORD_AUDIO":
                return context.getString(R.string.permissions_audio);
            case "android.permission.CAMERA":
                return context.getString(R.string.permissions_camera);
            case "android.permission.READ_EXTERNAL_STORAGE":
            case "android.permission.WRITE_EXTERNAL_STORAGE":
                return context.getString(R.string.permissions_storage);
            case "android.permission.READ_MEDIA_IMAGES":
                return context.getString(R.string.permissions_read_media_images);
            case "android.permission.READ_MEDIA_VIDEO":
                return context.getString(R.string.permissions_read_media_video);
            case "android.permission.WRITE_CONTACTS":
            case "android.permission.GET_ACCOUNTS":
            case "android.permission.READ_CONTACTS":
                return context.getString(R.string.permissions_contacts);
            case "android.permission.READ_CALL_LOG":
            case "android.permission.READ_PHONE_STATE":
            case "android.permission.CALL_PHONE":
            case "android.permission.WRITE_CALL_LOG":
            case "android.permission.USE_SIP":
            case "android.permission.PROCESS_OUTGOING_CALLS":
            case "com.android.voicemail.permission.ADD_VOICEMAIL":
                return context.getString(R.string.permissions_call);
            case "android.permission.ACCESS_COARSE_LOCATION":
            case "android.permission.ACCESS_FINE_LOCATION":
                return context.getString(R.string.permissions_location);
            case "android.permission.READ_SMS":
            case "android.permission.RECEIVE_WAP_PUSH":
            case "android.permission.RECEIVE_MMS":
            case "android.permission.RECEIVE_SMS":
            case "android.permission.SEND_SMS":
                return context.getString(R.string.permissions_sms);
            case "android.permission.READ_CALENDAR":
            case "android.permission.WRITE_CALENDAR":
                return context.getString(R.string.permissions_calendar);
            case "android.permission.POST_NOTIFICATIONS":
                return "包括消息推送、保证文件上传处于后台时不中断。";
            case "com.android.permission.GET_INSTALLED_APPS":
                return "访问已安装应用列表，用于上传手机本地应用至云手机内";
            default:
                return "";
        }
    }

    /**
     * Builds a new list of the still-denied requested permissions, with each of the six array
     * families collapsed into one entry. Output order follows the first denied member of each
     * family or single permission. Input items are never modified, though single permissions are
     * added by reference. Example: denied READ_SMS "A", granted CAMERA and denied SEND_SMS "B"
     * give one item: READ_SMS with description "A\nB".
     */
    public static List<PermissionItem> mergePermissions(Context context, List<PermissionItem> permissions) {
        List<PermissionItem> newPermissions = new ArrayList<>();
        for (PermissionItem permission : permissions) {
            switch (permission.permission) {
                case "android.permission.READ_CALL_LOG":
                case "android.permission.READ_PHONE_STATE":
                case "android.permission.CALL_PHONE":
                case "android.permission.WRITE_CALL_LOG":
                case "android.permission.USE_SIP":
                case "android.permission.PROCESS_OUTGOING_CALLS":
                case "com.android.voicemail.permission.ADD_VOICEMAIL":
                    mergePermission(context, newPermissions, phonePermissions, permission);
                    break;
                case "android.permission.READ_SMS":
                case "android.permission.RECEIVE_WAP_PUSH":
                case "android.permission.RECEIVE_MMS":
                case "android.permission.RECEIVE_SMS":
                case "android.permission.SEND_SMS":
                    mergePermission(context, newPermissions, smsPermissions, permission);
                    break;
                case "android.permission.READ_CALENDAR":
                case "android.permission.WRITE_CALENDAR":
                    mergePermission(context, newPermissions, calendarPermissions, permission);
                    break;
                case "android.permission.WRITE_CONTACTS":
                case "android.permission.GET_ACCOUNTS":
                case "android.permission.READ_CONTACTS":
                    mergePermission(context, newPermissions, contactsPermissions, permission);
                    break;
                case "android.permission.READ_EXTERNAL_STORAGE":
                case "android.permission.WRITE_EXTERNAL_STORAGE":
                    mergePermission(context, newPermissions, storagePermissions, permission);
                    break;
                case "android.permission.ACCESS_FINE_LOCATION":
                case "android.permission.ACCESS_COARSE_LOCATION":
                    mergePermission(context, newPermissions, locationPermissions, permission);
                    break;
                // These three cases and default behave alike. The same input object is added when
                // denied, with no merging, so a permission listed twice appears twice.
                case "android.permission.BODY_SENSORS":
                    if (!PermissionChecker.isPermissionGranted(context, permission.permission)) {
                        newPermissions.add(permission);
                    }
                    break;
                case "android.permission.CAMERA":
                    if (!PermissionChecker.isPermissionGranted(context, permission.permission)) {
                        newPermissions.add(permission);
                    }
                    break;
                case "android.permission.RECORD_AUDIO":
                    if (!PermissionChecker.isPermissionGranted(context, permission.permission)) {
                        newPermissions.add(permission);
                    }
                    break;
                default:
                    if (!PermissionChecker.isPermissionGranted(context, permission.permission)) {
                        newPermissions.add(permission);
                    }
                    break;
            }
        }

        return newPermissions;
    }

}
