/*
 * Runs each domain validator on a sample or freshly built object and compares the lists of error
 * and warning messages, in order, before and after properties are changed. A missing identifier or
 * name is an error; a missing detail, material or location is a warning.
 */
package com.jgoodies.skeleton.domain.validation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jgoodies.skeleton.domain.Constants;
import com.jgoodies.skeleton.domain.Description;
import com.jgoodies.skeleton.domain.Flange;
import com.jgoodies.skeleton.domain.ProjectFactory;
import com.jgoodies.skeleton.domain.Segment;
import com.jgoodies.skeleton.domain.Shaft;
import com.jgoodies.validation.ValidationResult;

import java.util.List;

import org.junit.jupiter.api.Test;

class ValidatorsTest {

    @Test
    void descriptionNeedsANameAndWarnsAboutMissingDetails() {
        Description description = ProjectFactory.createSample().getDescription();
        // The sample description is complete, so the result has neither errors nor warnings.
        assertTrue(new DescriptionValidator().validate(description).isEmpty());

        // A name of only whitespace counts as missing; null and empty details each yield a
        // warning, in the order order no, shipyard, company.
        description.setName(" ");
        description.setOrderNo(null);
        description.setShipyard("");
        description.setCompanyName(null);
        ValidationResult result = new DescriptionValidator().validate(description);
        assertEquals(List.of("Set a name."), result.getErrors());
        assertEquals(List.of("Specify the order no.", "Set the shipyard.", "Set the company name."),
                result.getWarnings());
    }

    @Test
    void shaftNeedsAnIdentifierAndWarnsWithoutMaterial() {
        // A new shaft has an identifier but no material, so it yields only the material warning.
        Shaft shaft = new Shaft("Shaft");
        ValidationResult result = new ShaftValidator().validate(shaft);
        assertFalse(result.hasErrors());
        assertEquals(List.of("Choose a material."), result.getWarnings());

        // An empty identifier becomes an error, and setting a material clears the warning.
        shaft.setIdentifier("");
        shaft.setMaterial(Constants.Material.C45E);
        result = new ShaftValidator().validate(shaft);
        assertEquals(List.of("Set an identifier."), result.getErrors());
        assertTrue(result.getWarnings().isEmpty());
    }

    @Test
    void segmentNeedsOnlyAnIdentifier() {
        assertTrue(new SegmentValidator().validate(new Segment("Segment")).isEmpty());
        // A null identifier is the only thing a segment can lack; segments get no warnings.
        ValidationResult result = new SegmentValidator().validate(new Segment(null));
        assertEquals(List.of("Set an identifier."), result.getErrors());
        assertTrue(result.getWarnings().isEmpty());
    }

    @Test
    void flangeNeedsAnIdentifierAndWarnsWithoutMaterialOrLocation() {
        Flange flange = new Flange("Flange");
        ValidationResult result = new FlangeValidator().validate(flange);
        assertFalse(result.hasErrors());
        // The material warning comes before the location warning.
        assertEquals(List.of("Choose a material.", "Choose a location."), result.getWarnings());

        // An identifier of a single space counts as missing; material and location remove both
        // warnings.
        flange.setIdentifier(" ");
        flange.setMaterial(Constants.Material.BOLT);
        flange.setLocation(Constants.Location.SHAFT_TAPER);
        result = new FlangeValidator().validate(flange);
        assertEquals(List.of("Set an identifier."), result.getErrors());
        assertTrue(result.getWarnings().isEmpty());
    }

}
