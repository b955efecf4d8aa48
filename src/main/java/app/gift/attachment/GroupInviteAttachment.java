/*
 * Describes a group invitation through five strings: group id, group name, member count, owner uid
 * and invite scene. parseData and toPayload use the same five keys, so a parsed object serializes
 * back to the same fields. The member count is kept as text, not a number.
 */
package app.gift.attachment;

import com.alibaba.fastjson.JSONObject;
import androidx.annotation.Nullable;

import com.normetra.app.live.R;

import app.util3.AppResources;
import app.util3.AppUtils;

public final class GroupInviteAttachment extends BaseAttachment
{
    private String groupId;

    private String groupName;

    /**
     * Read with getString, so a numeric value in the data comes back in its text form.
     */
    private String memberCount;

    /**
     * Has no getter; it is only carried through parseData and toPayload.
     */
    private String ownerUid;

    private String inviteScene;

    public GroupInviteAttachment()
    {
        super(23);
    }

    public static final Companion Companion = new Companion();

    @SuppressWarnings("WeakerAccess")
    public static final class Companion
    {
    }

    public String getGroupId()
    {
        return groupId;
    }

    /**
     * A null object leaves all fields as they were; a missing key sets its field to null.
     */
    @Override
    public void parseData(@Nullable JSONObject jsonObject)
    {
        if (jsonObject != null)
        {
            groupId = jsonObject.getString(AppUtils.unscramble("g_uopdri"));
            groupName = jsonObject.getString(AppUtils.unscramble("g_rapuneom"));
            memberCount =jsonObject.getString(AppUtils.unscramble("mrnetcbm_ueo"));

            ownerUid =jsonObject.getString(AppUtils.unscramble("o_ndiwrue"));

            inviteScene =jsonObject.getString(AppUtils.unscramble("ientesiv_enc"));
        }
    }

    /**
     * The summary is a string resource and includes neither the group name nor any other field.
     */
    @Override
    public String getSummary()
    {
        return AppResources.getAppString(R.string.t0g);
    }

    public String getGroupName()
    {
        return groupName;
    }

    public String getMemberCount()
    {
        return memberCount;
    }

    public String getInviteScene()
    {
        return inviteScene;
    }

    private static final String GROUP_ID = "group_id";

    private static final String GROUP_NAME = "group_name";

    private static final String MEMBER_COUNT = "member_count";

    private static final String OWNER_UID = "owner_uid";

    private static final String INVITE_SCENE = "invite_scene";

    @Nullable
    @Override
    public JSONObject toPayload()
    {
        JSONObject bundle = new JSONObject();
        bundle.put(AppUtils.unscramble("g_uopdri"),groupId);
        bundle.put(AppUtils.unscramble("g_rapuneom"),groupName);
        bundle.put(AppUtils.unscramble("mrnetcbm_ueo"),memberCount);
        bundle.put(AppUtils.unscramble("o_ndiwrue"),ownerUid);
        bundle.put(AppUtils.unscramble("ientesiv_enc"),inviteScene);
        return bundle;
    }
}
