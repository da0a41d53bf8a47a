/*
 * Gives each player slots for the parts of an attack-damage calculation, reached through
 * EntityPlayerInterface. Setters store the values and EntityLivingBaseMixin reads them back to
 * format its damage breakdown. Each accessor reads or writes one field with no checks, copies or
 * resets, so a slot keeps its value until set again. Every field starts null, and readers that
 * unbox a slot need it set first.
 */
package welmeza.mixin;

import java.util.Collection;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

import welmeza.EntityPlayerInterface;

@Mixin(value = EntityPlayer.class)
public abstract class EntityPlayerMixin implements EntityPlayerInterface {
    /**
     * Printed first in the breakdown; a total is added only when atkDmg differs from it.
     */
    @Unique
    private Float atkDmgBase = null;
    /**
     * Amounts added to the base in the breakdown.
     */
    @Unique
    private Collection<AttributeModifier> atkDmgOp0 = null;
    /**
     * Amounts summed into one factor of (1 + sum).
     */
    @Unique
    private Collection<AttributeModifier> atkDmgOp1 = null;
    /**
     * Each amount gives its own factor of (1 + amount).
     */
    @Unique
    private Collection<AttributeModifier> atkDmgOp2 = null;
    @Unique
    private Float atkDmg = null;

    /**
     * Scaled by cooledStr in the breakdown when cooledStr is below 1.
     */
    @Unique
    private Float creatMod = null;
    /**
     * Logged only when positive, while postAdd is logged whenever it is non-zero.
     */
    @Unique
    private Float preAdd = null;
    @Unique
    private Float postAdd = null;
    /**
     * Unlike the other Float slots, this one is checked for null by the breakdown; null omits the
     * crit line.
     */
    @Unique
    private Float critMulti = null;
    /**
     * Below 1 it is logged as a percent beside cooledStrModified.
     */
    @Unique
    private Float cooledStr = null;
    @Unique
    private Float cooledStrModified = null;

    /**
     * A true flag logs sweepMulti together with a +1.
     */
    @Unique
    private Boolean isSweep = null;
    @Unique
    private Float sweepMulti = null;

    /**
     * A true flag logs offhandMulti.
     */
    @Unique
    private Boolean isOffhand = null;
    @Unique
    private Float offhandMulti = null;

    @Unique
    private Float attackEntityFromValue = null;

    @Override
    public Float getAtkDmgBase() {
        return atkDmgBase;
    }

    @Override
    public Collection<AttributeModifier> getAtkDmgOp0() {
        return atkDmgOp0;
    }

    @Override
    public Collection<AttributeModifier> getAtkDmgOp1() {
        return atkDmgOp1;
    }

    @Override
    public Collection<AttributeModifier> getAtkDmgOp2() {
        return atkDmgOp2;
    }

    @Override
    public Float getAtkDmg() {
        return atkDmg;
    }

    @Override
    public Float getCreatMod() {
        return creatMod;
    }

    @Override
    public Float getPreAdd() {
        return preAdd;
    }

    @Override
    public Float getPostAdd() {
        return postAdd;
    }

    @Override
    public Float getCritMulti() {
        return critMulti;
    }

    @Override
    public Float getCooledStr() {
        return cooledStr;
    }



    @Override
    public Float getCooledStrModified() {
        return cooledStrModified;
    }

    @Override
    public Boolean getIsSweep() {
        return isSweep;
    }

    @Override
    public Float getSweepMulti() {
        return sweepMulti;
    }

    @Override
    public Boolean getIsOffhand() {
        return isOffhand;
    }

    @Override
    public Float getOffhandMulti() {
        return offhandMulti;
    }

    @Override
    public Float getAttackEntityFromValue() {
        return attackEntityFromValue;
    }

    @Override
    public void setAtkDmgBase(Float value) {
        atkDmgBase = value;
    }

    @Override
    public void setAtkDmgOp0(Collection<AttributeModifier> value) {
        // Keeps the given collection reference, so later changes to that collection appear in the
        // breakdown.
        atkDmgOp0 = value;
    }

    @Override
    public void setAtkDmgOp1(Collection<AttributeModifier> value) {
        atkDmgOp1 = value;
    }

    @Override
    public void setAtkDmgOp2(Collection<AttributeModifier> value) {
        atkDmgOp2 = value;
    }

    @Override
    public void setAtkDmg(Float value) {
        atkDmg = value;
    }

    @Override
    public void setCreatMod(Float value) {
        creatMod = value;
    }

    @Override
    public void setPreAdd(Float value) {
        preAdd = value;
    }

    @Override
    public void setPostAdd(Float value) {
        postAdd = value;
    }

    @Override
    public void setCritMulti(Float value) {
        critMulti = value;
    }

    @Override
    public void setCooledStr(Float value) {
        cooledStr = value;
    }

    @Override
    public void setCooledStrModified(Float value) {
        cooledStrModified = value;
    }

    @Override
    public void setIsSweep(Boolean value) {
        isSweep = value;
    }

    @Override
    public void setSweepMulti(Float value) {
        sweepMulti = value;
    }

    @Override
    public void setIsOffhand(Boolean value) {
        isOffhand = value;
    }

    @Override
    public void setOffhandMulti(Float value) {
        offhandMulti = value;
    }

    @Override
    public void setAttackEntityFromValue(Float value) {
        attackEntityFromValue = value;
    }
}
