package app.gift.attachment;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;

/**
 * Type 15 status message: its state, a time and the row it takes in the recent list. Each of the
 * payload's keys is the snake case of its field's name, and the state is written as the constant's
 * name.
 */
public final class MessageStatusAttachment extends BaseAttachment
{
    private MessageStatus status;

    private long time;

    private RowInfo rowInfo;

    public MessageStatusAttachment(MessageStatus status, long time, @Nullable RowInfo rowInfo)
    {
        super(15);
        this.status = status;
        this.time = time;
        this.rowInfo = rowInfo;
    }

    public final MessageStatus getStatus()
    {
        return status;
    }

    /** getStatus under the name that the chat screen calls. */
    public final MessageStatus messageStatus()
    {
        return status;
    }

    public final long getTime()
    {
        return time;
    }

    @Nullable
    public final RowInfo getRowInfo()
    {
        return rowInfo;
    }

    /** A state name that matches no constant leaves the state as it was. */
    @Override
    public void parseData(@Nullable JSONObject jsonObject)
    {
        if (jsonObject == null)
        {
            return;
        }
        String name = jsonObject.getString("status");
        for (MessageStatus each : MessageStatus.values())
        {
            if (each.name().equals(name))
            {
                this.status = each;
            }
        }
        this.time = jsonObject.getLongValue("time");
        JSONObject row = jsonObject.getJSONObject("row_info");
        this.rowInfo = row == null ? null : new RowInfo(row.getIntValue("width"));
    }

    @Override
    public String getSummary()
    {
        return "";
    }

    @Nullable
    @Override
    public JSONObject toPayload()
    {
        JSONObject json = new JSONObject();
        json.put("status", status == null ? null : status.name());
        json.put("time", time);
        if (rowInfo != null)
        {
            JSONObject row = new JSONObject();
            row.put("width", rowInfo.getWidth());
            json.put("row_info", row);
        }
        return json;
    }

    /** The width of the message's row in the recent list. */
    public static final class RowInfo
    {
        private final int width;

        public RowInfo(int width)
        {
            this.width = width;
        }

        public final int getWidth()
        {
            return width;
        }
    }
}
