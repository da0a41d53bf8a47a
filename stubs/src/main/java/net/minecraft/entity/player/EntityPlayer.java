// Stand-in for Minecraft's EntityPlayer: its attack attribute and cooldown, difficulty scaling, and a chat
// that shows each line on standard output and keeps it.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {
    public final IAttributeInstance attackDamage = new IAttributeInstance(1);
    /** How far the attack cooldown has recharged, 0 to 1. */
    public float cooledStrength = 1;
    public final List<String> chat = new ArrayList<>();

    public EntityPlayer(World world, String name) {
        super(world, name);
    }

    @Override
    public EnumHandSide func_184591_cq() {
        // Fixed here, unlike Minecraft, where the player's main-hand setting decides.
        return EnumHandSide.RIGHT;
    }

    @Override
    public void func_145747_a(ITextComponent component) {
        String text = component.func_150254_d();
        chat.add(text);
        System.out.println(text.replaceAll("\u00a7.", ""));
    }

    @Override
    protected float scaleDamage(DamageSource source, float amount) {
        if (!source.func_76350_n()) {
            return amount;
        }
        switch (field_70170_p.func_175659_aa()) {
            case PEACEFUL:
                return 0;
            case EASY:
                return Math.min(amount / 2 + 1, amount);
            case HARD:
                return amount * 3 / 2;
            default:
                return amount;
        }
    }
}
