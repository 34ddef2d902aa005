// Stand-in for the game's chat text.
package net.minecraft.util.text;

public class TextComponentString
{
    private final String text;

    public TextComponentString(String text)
    {
        this.text = text;
    }

    public String func_150260_c()
    {
        return text;
    }
}
