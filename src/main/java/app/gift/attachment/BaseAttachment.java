/*
 * Base for attachments that fix their type code in the constructor and supply a summary text.
 */
package app.gift.attachment;

public abstract class BaseAttachment extends CustomAttachment
{
    public BaseAttachment(int type)
    {
        this.type = type;
    }

    public abstract String getSummary();
}
