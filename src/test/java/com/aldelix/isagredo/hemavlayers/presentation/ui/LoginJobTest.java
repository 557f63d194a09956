package com.aldelix.isagredo.hemavlayers.presentation.ui;

import com.aldelix.isagredo.hemavlayers.presentation.AppTest;
import com.aldelix.isagredo.hemavlayers.presentation.ui.activity.MainActivity;

import org.junit.Test;

public class LoginJobTest extends AppTest {
    @Test
    public void logInShowsFieldsOnTheMap() {
        System.out.println("FRONT " + logIn("agro", "agro1234"));
        System.out.println("POLYS " + map().getPolygons().size() + " markers " + map().getMarkers().size() + " cam " + map().getCameraMoves());
    }
}
