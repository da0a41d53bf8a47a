/*
 * Declares paired getters and setters for the stages of a player's attack damage: a base value,
 * three collections of attribute modifiers, the computed damage, added and multiplied terms for
 * crits, sweeps and offhand hits, and cooldown strength before and after adjustment. It also
 * covers a final value for the damage call. The interface carries no logic of its own.
 */
package welmeza;

import java.util.Collection;

import net.minecraft.entity.ai.attributes.AttributeModifier;

public interface EntityPlayerInterface {


    Float getAtkDmgBase();

    Collection<AttributeModifier> getAtkDmgOp0();

    Collection<AttributeModifier> getAtkDmgOp1();

    Collection<AttributeModifier> getAtkDmgOp2();

    Float getAtkDmg();

    Float getCreatMod();

    Float getPreAdd();

    Float getPostAdd();

    Float getCritMulti();

    Float getCooledStr();

    Float getCooledStrModified();

    Boolean getIsSweep();

    Float getSweepMulti();

    Boolean getIsOffhand();

    Float getOffhandMulti();

    Float getAttackEntityFromValue();


    /**
     * Parameters are boxed types, so null can be passed in and a getter may return null; callers
     * unboxing into float or boolean must allow for that.
     */
    void setAtkDmgBase(Float value);

    void setAtkDmgOp0(Collection<AttributeModifier> value);

    void setAtkDmgOp1(Collection<AttributeModifier> value);

    void setAtkDmgOp2(Collection<AttributeModifier> value);

    void setAtkDmg(Float value);

    void setCreatMod(Float value);

    void setPreAdd(Float value);

    void setPostAdd(Float value);

    void setCritMulti(Float value);

    void setCooledStr(Float value);

    void setCooledStrModified(Float value);

    void setIsSweep(Boolean value);

    void setSweepMulti(Float value);

    void setIsOffhand(Boolean value);

    void setOffhandMulti(Float value);

    void setAttackEntityFromValue(Float value);


}
